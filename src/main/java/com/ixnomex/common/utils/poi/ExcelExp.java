/*
 * Carries one export's file name, headers, rows and row class; each extra constructor derives the
 * rows or the class from the other.
 */
package com.ixnomex.common.utils.poi;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 *@Description: ClassName: ExcelExp
 */

@Data
@AllArgsConstructor
@NoArgsConstructor
public class ExcelExp<T> {
    // 文件名
    private String fileName;

    //表头
    private String[] handers;
    //数据集
    private List<T> dataset = new ArrayList<T>();
    //运用的Class
    private Class<?> clazz;

    /**
     * The class is taken from the first row, so a null or empty list leaves it null.
     */
    public ExcelExp(String fileName,  List<T> dataset){
        this.fileName = fileName;
        this.dataset = dataset;
        this.clazz = dataset == null ? null : (!dataset.isEmpty() ? dataset.get(0).getClass() : null);
    }

    public ExcelExp(String fileName, Class<?> clazz){
        this.fileName = fileName;
        this.clazz = clazz;
        try {
            // Needs a public no-argument constructor; on failure the trace prints and the list
            // stays empty.
            dataset.add((T) clazz.getDeclaredConstructor().newInstance());
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
