/*
 * Wraps one Tencent Cloud COS client for one bucket: it uploads multipart files, reads and deletes
 * stored objects, and issues short-lived signed download links. Upload keys follow a
 * name_size_id.ext pattern so that analysisFileKey can later recover the name, byte size and
 * suffix from the key alone and attach a signed URL. The client is built once in init, after
 * Spring injects the configuration fields, and is held in a static field, so every method depends
 * on init having run. Callers pass a folder that is joined to each file key; when it is empty,
 * most read, sign and delete paths fall back to FileUploadConstants.DEFAULT_FOLDER.
 */
package com.ixnomex.common.utils;

import com.baomidou.mybatisplus.core.toolkit.CollectionUtils;
import com.ixnomex.common.constant.FileUploadConstants;
import com.ixnomex.common.core.domain.R;
import com.ixnomex.common.exception.base.BaseException;
import com.ixnomex.common.request.FileBatchRequest;
import com.ixnomex.common.utils.file.FileUploadUtils;
import com.ixnomex.common.utils.uuid.Seq;
import com.ixnomex.common.vo.FileUploadInfoVO;
import com.qcloud.cos.COSClient;
import com.qcloud.cos.ClientConfig;
import com.qcloud.cos.auth.BasicCOSCredentials;
import com.qcloud.cos.auth.COSCredentials;
import com.qcloud.cos.endpoint.UserSpecifiedEndpointBuilder;
import com.qcloud.cos.exception.CosClientException;
import com.qcloud.cos.exception.CosServiceException;
import com.qcloud.cos.http.HttpProtocol;
import com.qcloud.cos.model.COSObject;
import com.qcloud.cos.model.DeleteObjectsRequest;
import com.qcloud.cos.model.GeneratePresignedUrlRequest;
import com.qcloud.cos.model.GetObjectRequest;
import com.qcloud.cos.model.ObjectMetadata;
import com.qcloud.cos.model.PutObjectRequest;
import com.qcloud.cos.region.Region;

import java.net.URL;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.annotation.PostConstruct;

import org.apache.commons.io.FilenameUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;
import org.springframework.web.multipart.MultipartFile;

@Component
public class COSService {

    private static final Logger log = LoggerFactory.getLogger(COSService.class);

    /**
     * Static and shared by all instances; it stays null until init runs.
     */
    private static COSClient cosClient;

    @Value("${cos.access-key}")
    private String accessKey;

    @Value("${cos.secret-key}")
    private String secretKey;

    @Value("${cos.region}")
    private String region;

    @Value("${cos.bucket-name}")
    private String bucketName;

    /** 自定义服务地址（host:port，走 http），为空时使用地域默认地址 */
    @Value("${cos.endpoint:}")
    private String endpoint;

    /**
     * Public base prefix for the plain URLs returned by upload; the stored key is appended with
     * its leading slashes removed.
     */
    private static String COS_URL = "https://files.cos.example/";

    @PostConstruct
    void init() {
        // Runs after field injection, so the credentials, region and optional endpoint are already
        // set here.
        COSCredentials cred = new BasicCOSCredentials(accessKey, secretKey);
        ClientConfig clientConfig = new ClientConfig(new Region(region));
        // When an endpoint is configured, requests use plain http, and that host:port serves both
        // the general and the service API calls instead of the region's default address.
        if (StringUtils.isNotEmpty(endpoint)) {
            clientConfig.setHttpProtocol(HttpProtocol.http);
            clientConfig.setEndpointBuilder(new UserSpecifiedEndpointBuilder(endpoint, endpoint));
        }
        cosClient = new COSClient(cred, clientConfig);
    }

    /**
     * Stores the file under folder + fileKey with no separator added, so folder must carry its own
     * trailing slash. For example, folder "/docs/" and key "a_10_x.pdf" store "/docs/a_10_x.pdf"
     * and return the base URL plus "docs/a_10_x.pdf".
     */
    public String upload(MultipartFile file, String folder, String fileKey) {
        String key = folder + fileKey;
        try {
            ObjectMetadata objectMetadata = new ObjectMetadata();
            PutObjectRequest putObjectRequest = new PutObjectRequest(bucketName, key, file.getInputStream(), objectMetadata);
            cosClient.putObject(putObjectRequest);
        } catch (Exception e) {
            log.error("COSService|upload|exception", e);
            // Any failure, including reading the upload stream, is logged and surfaced as a
            // BaseException with a generic message.
            throw new BaseException("上传失败");
        }
        return COS_URL + StringUtils.stripStart(key, "/");
    }

    /**
     * Uploads each file under its own generated key and returns their parsed info in input order.
     * A null or empty list gives an empty list, and the first failure stops the loop with earlier
     * files already stored.
     */
    public List<FileUploadInfoVO> uploadsWithSignature(List<MultipartFile> files, String folder, String fileKey) {
        List<FileUploadInfoVO> fileUploadInfoList = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(files)) {
            // Underscores in the base name become hyphens because analysisFileKey treats the first
            // underscore as the end of the name. For example, "my_doc.pdf" of 2048 bytes becomes
            // "my-doc_2048_" plus the sequence id and ".pdf".
            files.forEach(file -> {
                // 每个文件各自生成key（文件名_大小_序号.后缀），避免相互覆盖
                String key = String.format("%s_%d_%s.%s", FilenameUtils.getBaseName(file.getOriginalFilename()).replace("_", "-"),
                        file.getSize(), Seq.getId("UPLOAD"), FileUploadUtils.getExtension(file));
                FileUploadInfoVO fileUploadInfo = uploadWithSignature(file, folder, key);
                fileUploadInfoList.add(fileUploadInfo);
            });
        }
        return fileUploadInfoList;
    }

    /**
     * Uploads the file, then builds the info from the key itself rather than from the stored
     * object.
     */
    public FileUploadInfoVO uploadWithSignature(MultipartFile file, String folder, String fileKey) {
        try {
            upload(file, folder, fileKey);
            // Slashes are trimmed from both ends because analysisFileKey wraps the folder in
            // slashes again, so "/docs/" signs "/docs/" plus the key, matching the key upload
            // stored.
            return analysisFileKey(StringUtils.strip(folder, "/"), fileKey);
        } catch (Exception e) {
            log.error("COSService|uploadAttachment|exception", e);
            // Logs and rethrows the same exception, so callers still see the BaseException from
            // upload.
            throw e;
        }
    }

    /**
     * Uses 1024-based units with two decimals above bytes: 1023 gives "1023 B", 1536 gives "1.50
     * KB" and 3145728 gives "3.00 MB". Sizes of a gigabyte or more stay in MB, and negative sizes
     * fall into the byte branch.
     */
    public String formatFileSize(long sizeInBytes) {
        if (sizeInBytes < 1024) {
            // 如果文件大小小于1KB，则以B为单位
            return sizeInBytes + " B";
        } else if (sizeInBytes < 1024 * 1024) {
            // 如果文件大小小于1MB，则以KB为单位
            return String.format("%.2f KB", (double) sizeInBytes / 1024);
        } else {
            // 否则以MB为单位
            return String.format("%.2f MB", (double) sizeInBytes / (1024 * 1024));
        }
    }

    public String generatePresignedUrl(String key) {
        try {
            // 1000 * 120 ms is 120000 ms, so the link is valid for two minutes from the moment it
            // is signed.
            Date expiration = new Date(System.currentTimeMillis() + 1000 * 120); // 2min有效
            GeneratePresignedUrlRequest request = new GeneratePresignedUrlRequest(bucketName, key);
            request.setExpiration(expiration);
            URL url = cosClient.generatePresignedUrl(request);
            return url.toString();
        } catch (Exception e) {
            log.error("COSService|generatePresignedUrl|exception", e);
            // Any failure is logged and turned into null, so callers such as analysisFileKey and
            // configPresignedUrl may carry a null URL.
            return null;
        }
    }

    /**
     * Fetches the object at "/folder/fileKey", defaulting an empty folder. A missing object (HTTP
     * 404 from the service) yields null, while every other failure is rethrown.
     */
    public COSObject getAttachment(String fileKey, String folder) {
        if (StringUtils.isEmpty(folder)) {
            folder = FileUploadConstants.DEFAULT_FOLDER;
        }
        try {
            String realKey = "/" + folder + "/" + fileKey;
            GetObjectRequest request = new GetObjectRequest(bucketName, realKey);
            return cosClient.getObject(request);
        } catch (Exception e) {
            log.error("COSService|getAttachment|key:{},folder:{}", fileKey, folder, e);
            // 仅对象不存在时返回null，其他失败抛出
            if (e instanceof CosServiceException && ((CosServiceException) e).getStatusCode() == 404) {
                return null;
            }
            throw e;
        }
    }

    /**
     * Builds file info from the key pattern and a fresh signed URL; it does not check that the
     * object exists.
     */
    public FileUploadInfoVO getFileUploadInfo(String folder, String fileKey) {
        if (StringUtils.isEmpty(folder)) {
            folder = FileUploadConstants.DEFAULT_FOLDER;
        }
        return analysisFileKey(folder, fileKey);
    }

    /**
     * Parses keys of the form name_size_id.ext. The whole key must match, the name may not contain
     * underscores, and the id and suffix must be word characters. For "report-v1_2048_ab12.pdf"
     * this gives name "report-v1", size 2048 and suffix "pdf"; the id part is not kept.
     */
    public FileUploadInfoVO analysisFileKey(String folder, String fileKey) {
        String regex = "([^_]+)_(\\d+)_(\\w+)\\.(\\w+)$"; // 正则表达式，用于匹配文件名、文件大小、随机值和文件后缀名
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(fileKey);

        if (matcher.matches()) {
            // 提取匹配到的信息
            String fileName = matcher.group(1); // 文件名
            // A digit run beyond the long range throws NumberFormatException here.
            long fileSize = Long.parseLong(matcher.group(2)); // 文件大小
            String suffixName = matcher.group(4); // 文件后缀名
            // The signed path is "/" + folder + "/" + key, so folder must be passed without
            // surrounding slashes.
            String signedUrl = generatePresignedUrl("/" + folder + "/" + fileKey);
            // 构建 FileUploadInfoVO 对象并返回
            return FileUploadInfoVO.builder()
                    .signedUrl(signedUrl)
                    .suffixName(suffixName)
                    .fileName(fileName)
                    .fileSize(fileSize)
                    .fileKey(fileKey)
                    .build();
        } else {
            // 如果正则表达式不匹配，则返回空对象
            log.error("Invalid fileKey format: {}", fileKey);
            // A key that does not match yields an object with no builder fields set, so the signed
            // URL and name are null, rather than an exception.
            return FileUploadInfoVO.builder().build();
        }
    }

    /**
     * Signs each key under the folder and maps the signed URL to the key's lowercase extension;
     * the map is keyed by URL, not by file key.
     */
    public Map<String, String> configPresignedUrl(List<String> fileKeyList, String folder) {
        Map<String, String> presignedUrlMap = new HashMap<>();
        if (StringUtils.isEmpty(folder)) {
            folder = FileUploadConstants.DEFAULT_FOLDER;
        }
        for (String fileKey : fileKeyList) {
            String preSignedUrl = generatePresignedUrl("/" + folder + "/" + fileKey);
            presignedUrlMap.put(preSignedUrl, getFileExtension(fileKey));
        }
        return presignedUrlMap;
    }

    /**
     * Returns the lowercase text after the last dot, or an empty string for null, blank, dotless,
     * leading-dot or trailing-dot names. For example, "a.tar.GZ" gives "gz", while ".env" and
     * "file." give "".
     */
    public String getFileExtension(String fileKey) {
        if (fileKey == null || fileKey.trim().isEmpty()) {
            return ""; // 如果文件名为空，则返回空字符串
        }

        int lastDotIndex = fileKey.lastIndexOf('.');
        if (lastDotIndex == -1 || lastDotIndex == 0 || lastDotIndex == fileKey.length() - 1) {
            return ""; // 如果文件名中没有点，或者点是第一个或最后一个字符，则返回空字符串
        }

        return fileKey.substring(lastDotIndex + 1).toLowerCase(); // 返回文件后缀名并转换为小写
    }

    /**
     * Deletes every listed key in one batch request as "folder/key" with no leading slash. It
     * returns R.ok() once the call completes, without inspecting per-key results.
     */
    public R deleteAttachmentFile(FileBatchRequest fileBatchRequest) {
        try {
            // 创建包含完整路径的文件key列表
            List<String> prefixedFileKeys = new ArrayList<>();
            List<String> fileKeyList = fileBatchRequest.getFileKeyList();
            String folder = fileBatchRequest.getFolder();
            if (StringUtils.isEmpty(folder)) {
                folder = FileUploadConstants.DEFAULT_FOLDER;
            }

            // 遍历原始文件key列表，并添加文件夹前缀
            for (String fileKey : fileKeyList) {
                String prefixedFileKey = folder + "/" + fileKey;
                prefixedFileKeys.add(prefixedFileKey);
            }

            // 将List<String>转换为String数组
            String[] fileKeys = prefixedFileKeys.toArray(new String[0]);

            // 创建批量删除请求
            DeleteObjectsRequest deleteObjectsRequest = new DeleteObjectsRequest(bucketName)
                    .withKeys(fileKeys);

            // 执行批量删除操作
            cosClient.deleteObjects(deleteObjectsRequest);
        } catch (CosClientException e) {
            // The stack trace goes to standard error and the caller gets R.fail(); runtime
            // exceptions that are not CosClientException propagate.
            e.printStackTrace();
            return R.fail();
        }
        return R.ok();
    }
}
