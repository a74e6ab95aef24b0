/*
 * Serves HTTP endpoints under /system/common/file that upload, look up, download and delete stored
 * files through the injected COSService, the only state the handlers share. Uploads build an
 * object key and pass it with a folder. Lookups turn each requested key into a FileUploadInfoVO in
 * request order. Downloads copy object bytes into the servlet response, as one raw file or as a
 * zip, and signal failure by throwing BaseException; the other handlers return a FileResult or R.
 */
package com.ixnomex.common.controller;

import com.alibaba.fastjson2.JSONObject;
import com.baomidou.mybatisplus.core.toolkit.CollectionUtils;
import com.ixnomex.common.constant.FileUploadConstants;
import com.ixnomex.common.core.domain.FileResult;
import com.ixnomex.common.core.domain.R;
import com.ixnomex.common.exception.base.BaseException;
import com.ixnomex.common.request.FileBatchRequest;
import com.ixnomex.common.request.FileRequest;
import com.ixnomex.common.utils.COSService;
import com.ixnomex.common.utils.StringUtils;
import com.ixnomex.common.utils.file.FileUploadUtils;
import com.ixnomex.common.utils.file.FileUtils;
import com.ixnomex.common.utils.uuid.Seq;
import com.ixnomex.common.vo.FileUploadInfoVO;
import com.qcloud.cos.model.COSObject;
import com.qcloud.cos.model.COSObjectInputStream;
import com.qcloud.cos.utils.IOUtils;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.servlet.http.HttpServletResponse;

import org.apache.commons.io.FilenameUtils;
import org.apache.commons.io.output.CloseShieldOutputStream;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

@Api(tags = "通用请求")
@RestController
@RequestMapping("/system/common/file")
public class FileController {

    private static final Logger log = LoggerFactory.getLogger(FileController.class);

    @Autowired
    private COSService cosService;

    @ApiOperation(value = "上传", notes = "普通上传用此接口")
    @PostMapping("/upload")
    public FileResult uploadFile(@RequestParam(name = "file") MultipartFile file) throws Exception {
        try {
            // 上传文件路径
            String upload = cosService.upload(file, "", UUID.randomUUID() + "." + FileUploadUtils.getExtension(file));
            JSONObject object = new JSONObject();
            object.put("url", upload);
            return FileResult.ok(object);
        } catch (Exception e) {
            log.error("uploadFile:", e);
            return FileResult.fail("上传失败");
        }
    }

    @ApiOperation(value = "上传附件", notes = "需要预览的文件，用此接口上传，生成的url将在2分钟过期")
    @PostMapping("/uploadAttachment")
    public R<FileUploadInfoVO> uploadAttachment(@RequestParam(name = "file") MultipartFile file) {
        // The key is baseName_size_seqId.ext, and underscores in the original base name become
        // hyphens so that underscores in the key only separate the fields. For example,
        // my_report.pdf of 2048 bytes gives my-report_2048_<id>.<ext>, where <id> comes from
        // Seq.getId.
        String fileKey = StringUtils.format("{}_{}_{}.{}", FilenameUtils.getBaseName(file.getOriginalFilename()).replace("_", "-"),
                file.getSize(), Seq.getId("UPLOAD"), FileUploadUtils.getExtension(file));
        return R.ok(cosService.uploadWithSignature(file, "/" + FileUploadConstants.DEFAULT_FOLDER + "/", fileKey));
    }

    @ApiOperation(value = "上传附件(多个)", notes = "需要预览的文件，用此接口上传，生成的url将在2分钟过期")
    @PostMapping("/uploadAttachments")
    public R<List<FileUploadInfoVO>> uploadAttachments(@RequestParam(name = "file") List<MultipartFile> files) {
        List<FileUploadInfoVO> fileUploadInfoList = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(files)) {
            // Each file gets a key built as in uploadAttachment and is uploaded in order. An
            // exception on one file aborts the request, and files already uploaded stay stored.
            files.forEach(file -> {
                String fileKey = StringUtils.format("{}_{}_{}.{}", FilenameUtils.getBaseName(file.getOriginalFilename()).replace("_", "-"),
                        file.getSize(), Seq.getId("UPLOAD"), FileUploadUtils.getExtension(file));
                fileUploadInfoList.add(cosService.uploadWithSignature(file, "/" + FileUploadConstants.DEFAULT_FOLDER + "/", fileKey));
            });
        }
        return R.ok(fileUploadInfoList);
    }

    @ApiOperation("根据附件key获取文件")
    @PostMapping("/getAttachment")
    public R<List<FileUploadInfoVO>> getAttachment(@RequestBody @Validated FileRequest fileRequest) {
        List<FileUploadInfoVO> resultDatas = new ArrayList<>();
        // Results keep the order of getFileKeys, each resolved by analysisFileKey with the request
        // folder.
        fileRequest.getFileKeys().forEach(fileKey -> {
            resultDatas.add(cosService.analysisFileKey(fileRequest.getFolder(), fileKey));
        });
        return R.ok(resultDatas);
    }

    @ApiOperation("根据附件key获取附件签名URL")
    @PostMapping("/getAttachmentPresignedUrl")
    public R<List<FileUploadInfoVO>> getAttachmentPresignedUrl(@RequestBody @Validated FileRequest fileRequest) {
        List<FileUploadInfoVO> resultDatas = new ArrayList<>();
        fileRequest.getFileKeys().forEach(fileKey -> {
            // The signed URL path is "/" + folder + "/" + key, so folder attachment and key a.pdf
            // give /attachment/a.pdf. The suffix comes from getFileExtension.
            resultDatas.add(FileUploadInfoVO.builder()
                    .fileKey(fileKey)
                    .signedUrl(cosService.generatePresignedUrl("/" + fileRequest.getFolder() + "/" + fileKey))
                    .suffixName(cosService.getFileExtension(fileKey))
                    .build());
        });
        return R.ok(resultDatas);
    }

    @ApiOperation("根据附件key下载文件")
    @PostMapping("/downLoadAttachment")
    public void downLoadAttachment(@RequestParam String fileKey, @RequestParam String folder, HttpServletResponse response) {
        // A null object writes nothing. try-with-resources closes the COSObject after writing.
        try (COSObject attachment = cosService.getAttachment(fileKey, folder)) {
            if (attachment != null) {
                COSObjectInputStream objectContent = attachment.getObjectContent();
                response.setContentType("application/octet-stream");
                FileUtils.setAttachmentResponseHeader(response, fileKey);
                OutputStream outputStream = response.getOutputStream();
                // The whole object is read into memory before writing, so memory use grows with
                // file size.
                outputStream.write(IOUtils.toByteArray(objectContent));
            }
        } catch (Exception e) {
            // Failures after bytes were written are still rethrown, but a committed response can
            // no longer change its status.
            log.error("FileController|downLoadAttachment|exception, fileKey=>{},folder=>{}", fileKey, folder, e);
            throw new BaseException("下载失败");
        }
    }

    @ApiOperation("批量下载附件")
    @PostMapping("/batchDownLoadAttachment")
    public void downLoadAttachments(@RequestParam List<String> fileKeyList, @RequestParam String folder, HttpServletResponse response) {
        try {
            response.setContentType("application/zip");
            response.setHeader("Content-Disposition", "attachment; filename=\"attachments.zip\"");
            // 不随zip关闭响应流，中途失败时由异常返回错误状态
            try (ZipOutputStream zipOutputStream = new ZipOutputStream(CloseShieldOutputStream.wrap(response.getOutputStream()))) {
                // Keys whose getAttachment result is null are skipped, so the zip can hold fewer
                // entries than requested.
                for (String fileKey : fileKeyList) {
                    COSObject attachment = cosService.getAttachment(fileKey, folder);
                    if (attachment != null) {
                        // The entry name is the raw fileKey, so a repeated key makes putNextEntry
                        // throw ZipException and fails the whole download.
                        byte[] fileBytes;
                        try (COSObjectInputStream objectContent = attachment.getObjectContent()) {
                            fileBytes = IOUtils.toByteArray(objectContent);
                        }
                        //写入Zip文件
                        zipOutputStream.putNextEntry(new ZipEntry(fileKey));
                        zipOutputStream.write(fileBytes);
                        zipOutputStream.closeEntry();
                    }
                }
                // finish writes the zip central directory. The close that follows closes only the
                // shield and leaves the servlet stream open.
                zipOutputStream.finish();
            }
        } catch (Exception e) {
            log.error("FileController|downLoadAttachments|exception, fileKeyList=>{},folder=>{}", fileKeyList, folder, e);
            throw new BaseException("下载失败");
        }
    }

    @ApiOperation("根据文件名key删除附件")
    @PostMapping("/deleteAttachmentFile")
    public R deleteAttachmentFile(@RequestBody FileBatchRequest fileBatchRequest) {
        // The R from cosService, success or failure, is returned unchanged.
        return cosService.deleteAttachmentFile(fileBatchRequest);
    }
}
