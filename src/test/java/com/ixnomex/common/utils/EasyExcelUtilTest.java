/*
 * Writes small xlsx files in memory with EasyExcel and passes them to EasyExcelUtil's header,
 * empty-data, row-limit and upload checks, with EmailTemplate as the row type. The upload case
 * sets the static BaseReadListener.BATCH_COUNT to 2 to see how rows reach the batch callback. It
 * restores the old value in a finally block because every listener reads that field.
 */
package com.ixnomex.common.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alibaba.excel.EasyExcel;
import com.alibaba.excel.context.AnalysisContext;
import com.ixnomex.common.core.domain.template.EmailTemplate;
import com.ixnomex.common.exception.base.BaseException;
import com.ixnomex.common.listener.BaseReadListener;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockMultipartFile;

/**
 * 任务14：Excel 导入前的表头、空数据、行数与文件格式检查，及分批读取
 */
class EasyExcelUtilTest {

    private static final List<String> EMAIL_HEAD = List.of("邮箱", "邮箱密码", "备用邮箱");

    @Test
    void headerIsComparedWithTheTemplate() throws Exception {
        // checkHead returns true when the header differs from the template: a renamed column
        // counts as different.
        assertFalse(EasyExcelUtil.checkHead(sheet(EMAIL_HEAD, 1), EmailTemplate.class));
        assertTrue(EasyExcelUtil.checkHead(sheet(List.of("邮箱", "密码", "备用邮箱"), 1), EmailTemplate.class));
        // A missing column named among the extra arguments is not counted as a difference.
        assertFalse(EasyExcelUtil.checkHead(sheet(List.of("邮箱", "邮箱密码"), 1), EmailTemplate.class, "备用邮箱"));
        // A sheet with no header row throws instead of returning a result.
        assertThrows(IllegalArgumentException.class, () -> EasyExcelUtil.checkHead(sheet(List.of(), 0), EmailTemplate.class));
    }

    @Test
    void emptyDataAndRowLimitAreDetected() throws Exception {
        // True when the sheet has a header but no data rows.
        assertTrue(EasyExcelUtil.checkEmptyData(sheet(EMAIL_HEAD, 0), EmailTemplate.class));
        assertFalse(EasyExcelUtil.checkEmptyData(sheet(EMAIL_HEAD, 2), EmailTemplate.class));
        // 行数不含表头
        assertFalse(EasyExcelUtil.checkDataMax(sheet(EMAIL_HEAD, 3), EmailTemplate.class, 3));
        // With a limit of 3, three data rows pass and four exceed it.
        assertTrue(EasyExcelUtil.checkDataMax(sheet(EMAIL_HEAD, 4), EmailTemplate.class, 3));
    }

    @Test
    void uploadReadsExcelFilesInBatches() throws Exception {
        // The .txt name is refused with the format message; the content is empty and plays no
        // part.
        MockMultipartFile text = new MockMultipartFile("file", "mail.txt", null, new byte[0]);
        assertEquals("上传文件格式错误！仅支持xls、xlsx、csv文件",
                assertThrows(BaseException.class, () -> EasyExcelUtil.uploadFile(text, "邮箱导入", EmailTemplate.class, null)).getMessage());

        int batchCount = BaseReadListener.BATCH_COUNT;
        // BATCH_COUNT is static and mutable; at 2, five rows arrive in batches of 2, 2 and 1.
        BaseReadListener.BATCH_COUNT = 2;
        try {
            List<List<String>> batches = new ArrayList<>();
            List<EmailTemplate> rows = EasyExcelUtil.uploadFile(sheet(EMAIL_HEAD, 5), "邮箱导入", EmailTemplate.class, new BaseReadListener<EmailTemplate>(
                    batch -> batches.add(batch.stream().map(EmailTemplate::getEmail).collect(Collectors.toList()))));
            assertEquals(List.of(List.of("user0@ixnomex.test", "user1@ixnomex.test"), List.of("user2@ixnomex.test", "user3@ixnomex.test"),
                    List.of("user4@ixnomex.test")), batches);
            // uploadFile also returns all five rows, not just the last batch.
            assertEquals(5, rows.size());

            // 行处理抛出的异常按行汇总后抛出
            assertEquals("第3行：邮箱已存在", assertThrows(BaseException.class, () -> EasyExcelUtil.uploadFile(sheet(EMAIL_HEAD, 3), "邮箱导入",
                    EmailTemplate.class, new BaseReadListener<EmailTemplate>(batch -> { }) {
                        @Override
                        public void invoke(EmailTemplate data, AnalysisContext context) {
                            // Check.of throws when its condition holds, here for user1, the second
                            // data row and so the third sheet row counting the header.
                            Check.of("邮箱已存在", data.getEmail().startsWith("user1"));
                        }
                    })).getMessage());
        } finally {
            // Restores the shared static so later reads of BATCH_COUNT see the usual size.
            BaseReadListener.BATCH_COUNT = batchCount;
        }
    }

    /**
     * 生成 xlsx：表头一行，其后 rows 行邮箱数据
     */
    private static MockMultipartFile sheet(List<String> head, int rows) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        List<List<String>> data = IntStream.range(0, rows)
                .mapToObj(i -> List.of("user" + i + "@ixnomex.test", "pw" + i, "backup" + i + "@ixnomex.test"))
                .collect(Collectors.toList());
        // Each header name becomes its own single-cell list, the nested shape EasyExcel's head
        // takes; each data row holds a mail, a password and a backup mail numbered by i.
        EasyExcel.write(out).head(head.stream().map(List::of).collect(Collectors.toList())).sheet().doWrite(data);
        // The xlsx extension in the name lets uploadFile accept the file.
        return new MockMultipartFile("file", "mail.xlsx", null, out.toByteArray());
    }
}
