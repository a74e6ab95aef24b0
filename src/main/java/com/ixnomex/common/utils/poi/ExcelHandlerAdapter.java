package com.ixnomex.common.utils.poi;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Workbook;

/**
 *@Description: ClassName: ExcelHandlerAdapter
 */
public interface ExcelHandlerAdapter {
    //数据处理
    public Object format(Object value,String[] args, Cell cell, Workbook wb);
}
