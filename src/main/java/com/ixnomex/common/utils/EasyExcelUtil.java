/*
 * Excel upload helpers built on EasyExcel, each taking a MultipartFile and opening its own input
 * stream per call, so several checks can run on one upload. checkHead compares the first row with
 * the @Excel names on the template class, while checkEmptyData and checkDataMax count hasNext
 * calls in a listener and decide in doAfterAllAnalysed. uploadFile maps rows to template objects,
 * forwards listener events to a caller listener and collects per-row errors that are thrown
 * together at the end. Results leave the anonymous listeners through one-element arrays or
 * captured collections.
 */
package com.ixnomex.common.utils;

import com.alibaba.excel.EasyExcel;
import com.alibaba.excel.context.AnalysisContext;
import com.alibaba.excel.metadata.data.ReadCellData;
import com.alibaba.excel.read.builder.ExcelReaderBuilder;
import com.alibaba.excel.read.listener.ReadListener;
import com.ixnomex.common.annotation.Excel;
import com.ixnomex.common.exception.base.BaseException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.multipart.MultipartFile;

public class EasyExcelUtil {
    private static final Logger log = LoggerFactory.getLogger(EasyExcelUtil.class);

    /**
     * 检查头部是否一致
     * @param file
     * @param templateClass 模版
     * @param hideColumns 隐藏的模版标题
     * @return true-不一致，false-一致
     * @throws IOException
     */
    public static boolean checkHead(MultipartFile file, Class<?> templateClass,String... hideColumns) throws IOException {

        // headRowNumber(0) treats no row as a header, so the header row comes back as the first
        // data map.
        final ExcelReaderBuilder excelReaderBuilderHead = EasyExcel.read(file.getInputStream()).headRowNumber(0);
        List<Map<Integer, String>> data = excelReaderBuilderHead.sheet().doReadSync();
        if(Objects.isNull(data) || data.isEmpty()){
            throw  new IllegalArgumentException("未找到表头信息");
        }
        // Cell values are taken in the map's iteration order and compared by position, so a
        // reordered column counts as a mismatch.
        List<String> dataHeads = data.get(0).values().stream().map(String::valueOf).collect(Collectors.toList());
        // Hidden columns are dropped from the expected list; for example, a template with A, B, C
        // and hideColumns C matches a sheet whose header reads exactly A, B, and the method
        // returns false.
        List<String> templateHeads = Arrays.stream(templateClass.getDeclaredFields())
                .filter(field -> field.isAnnotationPresent(Excel.class))
                .map(field -> field.getAnnotation(Excel.class).name())
                .filter(name -> !Arrays.asList(hideColumns).contains(name))
                .collect(Collectors.toList());
        // 比较表头，如果完全一致则返回 false；否则返回 true
        return !dataHeads.equals(templateHeads);
    }

    /**
     * 检查空数据
     * @param file
     * @param templateClass 模版
     * @return
     * @throws IOException
     */
    public static <T> boolean checkEmptyData(MultipartFile file, Class<T> templateClass) throws IOException {
        // Captured locals must be effectively final, so the listener writes through the array
        // element instead.
        final boolean[] hasData = {false}; // 使用数组来保存 hasData 的值
        EasyExcel.read(file.getInputStream(), templateClass, new ReadListener<T>() {
            // 注意实现中发现如果循环内要赋值一定要赋值成员变量
            @Override
            public void invoke(T templateDto, AnalysisContext analysisContext) {

            }
            private int readRowCount = 0;
            @Override
            public void doAfterAllAnalysed(AnalysisContext analysisContext) {
                // 这里是自定义的判断方法
                if (readRowCount == 1) {
                    hasData[0] = true; // 更新 hasData 的值
                }
            }
            @Override
            public boolean hasNext(AnalysisContext context) {
                // Each hasNext call is counted before delegating to the default, and
                // doAfterAllAnalysed sets the result only when the count is exactly one.
                readRowCount++;
                return ReadListener.super.hasNext(context);
            }

        }).sheet().doRead();
        return hasData[0];
    }
    /**
     * 检查数据行数是否超过上限
     * @param file
     * @param templateClass 模版
     * @param rowMax 最大行数
     * @return
     * @throws IOException
     */
    public static <T> boolean checkDataMax(MultipartFile file, Class<?> templateClass,Integer rowMax) throws IOException {
        final boolean[] hasData = {false}; // 使用数组来保存 hasData 的值
        EasyExcel.read(file.getInputStream(), templateClass, new ReadListener<T>() {
            @Override
            public void invoke(T templateDto, AnalysisContext analysisContext) {

            }
            private int readRowCount = 0;
            // With rowMax 100 the count must reach 102 (the header plus 101 data rows) before the
            // result becomes true, while exactly 100 data rows give 101 and false; rowMax must be
            // non-null because it is unboxed here.
            @Override
            public void doAfterAllAnalysed(AnalysisContext context) {
                // 这里是自定义的判断方法（hasNext 对表头行也会调用，readRowCount 含表头一行）
                if (readRowCount > rowMax + 1) {
                    hasData[0] = true; // 更新 hasData 的值
                }
            }
            @Override
            public boolean hasNext(AnalysisContext context) {
                readRowCount++;
                return ReadListener.super.hasNext(context);
            }
        }).sheet(0).doRead();
        return hasData[0];
    }

    /**
     * 本地上传文件
     * @param file 用户上传文件
     * @param desc 业务名称，用于打印日志
     * @param templateClass 模板类
     * @param readListener 读监听器
     * @return
     * @param <T>
     * @throws IOException
     */
    public static <T> List<T> uploadFile(MultipartFile file, String desc,Class<?> templateClass, ReadListener readListener) throws IOException {
        // 上传文件格式错误
        Check.of("上传文件格式错误！仅支持xls、xlsx、csv文件",Stream.of("xls", "xlsx", "csv").noneMatch(s -> Objects.requireNonNull(file.getOriginalFilename()).endsWith(s)));
        // The preceding guard rejects names not ending in xls, xlsx or csv; the match is
        // case-sensitive, and a null original filename throws NullPointerException.
        log.info("【{}】开始上传...",desc);
        // 批次号
        Long batchId = System.currentTimeMillis();
        // The batch id is the current time in milliseconds and is only written to the log.
        log.info("【{}】上传批次编号：{}",desc,batchId);
        StringBuffer errorMsg = new StringBuffer();
        Set<String> errorSet = new HashSet<>();
        // Excel转pojo集合对象
        List<T> resultList = new ArrayList<>();

        // 读取Excel中的sheet：收集每行数据与行错误，并交给读监听器
        EasyExcel.read(file.getInputStream(), templateClass, new ReadListener<T>() {
            // invokeHead, invoke, hasNext and doAfterAllAnalysed are forwarded to the caller's
            // listener, so it can validate rows or stop reading through hasNext, while resultList
            // keeps every converted row.
            @Override
            public void invokeHead(Map<Integer, ReadCellData<?>> headMap, AnalysisContext context) {
                readListener.invokeHead(headMap, context);
            }

            @Override
            public void invoke(T data, AnalysisContext context) {
                resultList.add(data);
                readListener.invoke(data, context);
            }

            @Override
            public void onException(Exception exception, AnalysisContext context) {
                // Overriding onException stops a failing row from aborting the read. rowIndex
                // counts from zero, so an error at index 2 is reported as 第3行, and the HashSet
                // drops identical messages without keeping row order.
                errorSet.add("第" + (context.readRowHolder().getRowIndex() + 1) + "行：" + exception.getMessage());
            }

            @Override
            public boolean hasNext(AnalysisContext context) {
                return readListener.hasNext(context);
            }

            @Override
            public void doAfterAllAnalysed(AnalysisContext context) {
                readListener.doAfterAllAnalysed(context);
            }
        }).sheet().doRead();


        // 判断单据相关合理性
        if (errorSet.size() > 0) {
            // Messages are joined with <br/> between them, so two errors read "e1<br/>e2".
            Iterator<String> iterator = errorSet.iterator();
            boolean first = true;
            while (iterator.hasNext()) {
                String error = iterator.next();
                if (!first) {
                    errorMsg.append("<br/>");
                }
                errorMsg.append(error);
                first = false;
            }
        }
        // 存在错误信息则抛出异常
        if (errorMsg.length() > 0) {
            // All collected row errors surface as one BaseException, and no partial list is
            // returned.
            throw new BaseException(errorMsg.toString());
        }
        log.info("【{}】上传完成！",desc);
        return resultList;
    }


}
