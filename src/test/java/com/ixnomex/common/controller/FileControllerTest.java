/*
 * Exercises the file endpoints under /system/common/file against a COS server from
 * stubs/cos/CosServer.java, run as a separate Java process on a free port. Stored objects are
 * fetched back over plain HTTP so bytes can be compared. The tests cover plain upload with a UUID
 * key and its failure case, and attachment upload with a derived name, size, suffix and signed
 * URL, both singly and in batches. They also cover lookup by key, single download, zip download
 * that skips a missing key, and deletion. cos.endpoint points at that server before the context
 * starts, so COSService talks to it.
 */
package com.ixnomex.common.controller;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.multipart;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.alibaba.fastjson2.JSON;
import com.alibaba.fastjson2.JSONArray;
import com.alibaba.fastjson2.JSONObject;
import com.ixnomex.admin.AdminApplication;
import com.ixnomex.common.utils.COSService;
import com.ixnomex.common.vo.FileUploadInfoVO;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;
import org.springframework.test.web.servlet.MockMvc;

/**
 * 任务2-6：文件服务经 COS 替身（stubs/cos）上传、查询、下载、删除
 */
@SpringBootTest(classes = AdminApplication.class)
@AutoConfigureMockMvc
class FileControllerTest {

    /**
     * Base path of the controller's endpoints.
     */
    private static final String BASE = "/system/common/file";

    /**
     * Chosen once when the class loads and shared by the server process and cos.endpoint.
     */
    private static final int PORT = freePort();

    /**
     * Server process shared by every test in the class.
     */
    private static Process cosServer;

    @Autowired
    private MockMvc mockMvc;

    @Autowired
    private COSService cosService;

    /**
     * Applied before the Spring context is built, so COSService gets localhost and the chosen port
     * as its endpoint.
     */
    @DynamicPropertySource
    static void cosEndpoint(DynamicPropertyRegistry registry) {
        registry.add("cos.endpoint", () -> "localhost:" + PORT);
    }

    @BeforeAll
    static void startCosServer() throws Exception {
        // Launches the source file with the current JVM's java binary and passes the port. The
        // relative path needs the working directory to contain stubs/cos, and stderr goes to the
        // test console.
        cosServer = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "stubs/cos/CosServer.java", String.valueOf(PORT))
                .redirectError(ProcessBuilder.Redirect.INHERIT).start();
        // 打印监听地址后即可使用
        new BufferedReader(new InputStreamReader(cosServer.getInputStream())).readLine();
    }

    @AfterAll
    static void stopCosServer() {
        // Asks the server process to terminate.
        cosServer.destroy();
    }

    @Test
    void uploadStoresUuidKeyAndAnswersItsUrl() throws Exception {
        // Uploads logo.png and expects errno 0 and a URL whose last path segment is the object
        // key.
        byte[] content = "png-bytes".getBytes(StandardCharsets.UTF_8);
        JSONObject result = JSON.parseObject(mockMvc.perform(multipart(BASE + "/upload")
                .file(new MockMultipartFile("file", "logo.png", "image/png", content))).andReturn().getResponse().getContentAsString());
        assertEquals(0, result.getIntValue("errno"));
        // Strips everything up to the last slash and keeps the key.
        String key = result.getJSONObject("data").getString("url").replaceAll(".*/", "");
        // 36 hex digits and hyphens, the UUID text form, followed by the original .png extension.
        assertTrue(key.matches("[0-9a-f-]{36}\\.png"), key);
        // Reading the object straight from the server confirms the bytes were stored under that
        // key.
        assertArrayEquals(content, fetch("http://localhost:" + PORT + "/" + key));

        // 读取上传内容失败时不返回地址
        MockMultipartFile broken = new MockMultipartFile("file", "broken.png", "image/png", content) {
            @Override
            public InputStream getInputStream() throws IOException {
                throw new IOException("读取中断");
            }
        };
        // The IOException from getInputStream is reported in the body as errno 1 with no data.
        JSONObject failed = data(mockMvc.perform(multipart(BASE + "/upload").file(broken)).andReturn().getResponse());
        assertEquals(1, failed.getIntValue("errno"));
        assertEquals("上传失败", failed.getString("message"));
    }

    @Test
    void uploadedAttachmentsAreDescribedFromTheirKeysAndSigned() throws Exception {
        // my_report.pdf comes back with the underscore turned into a hyphen and the pdf suffix
        // split off. fileSize 6 is the byte count of report.
        JSONObject one = uploadAttachment("my_report.pdf", "report");
        assertEquals("my-report", one.getString("fileName"));
        assertEquals(6L, one.getLongValue("fileSize"));
        assertEquals("pdf", one.getString("suffixName"));
        // The signed URL is fetched without credentials and must give back the stored bytes.
        assertArrayEquals("report".getBytes(StandardCharsets.UTF_8), fetch(one.getString("signedUrl")));

        // Two files in one request give two entries in request order, and the second is named b
        // from b.txt.
        JSONArray many = data(mockMvc.perform(multipart(BASE + "/uploadAttachments")
                .file(file("a.txt", "first")).file(file("b.txt", "second"))).andReturn().getResponse()).getJSONArray("data");
        assertEquals(2, many.size());
        assertEquals("b", many.getJSONObject(1).getString("fileName"));
        assertArrayEquals("second".getBytes(StandardCharsets.UTF_8), fetch(many.getJSONObject(1).getString("signedUrl")));

        // 批量上传的每个文件各有自己的key
        List<FileUploadInfoVO> infos = cosService.uploadsWithSignature(List.of(file("c.txt", "third"), file("d.txt", "fourth")), "/attachment/", "same.txt");
        // Although both files are passed the same name, same.txt, the first entry is named c after
        // its own file, and each signed URL returns its own content.
        assertEquals("c", infos.get(0).getFileName());
        assertArrayEquals("third".getBytes(StandardCharsets.UTF_8), fetch(infos.get(0).getSignedUrl()));
        assertArrayEquals("fourth".getBytes(StandardCharsets.UTF_8), fetch(infos.get(1).getSignedUrl()));
    }

    @Test
    void attachmentsAreLookedUpByKey() throws Exception {
        // The key returned by upload is looked up along with a key that does not exist.
        String key = uploadAttachment("look.txt", "look").getString("fileKey");
        JSONArray info = lookUp("/getAttachment", "{\"fileKeys\":[\"" + key + "\",\"not-a-key\"]}");
        assertEquals("look", info.getJSONObject(0).getString("fileName"));
        assertArrayEquals("look".getBytes(StandardCharsets.UTF_8), fetch(info.getJSONObject(0).getString("signedUrl")));
        // An unknown key still gets an entry in its position, with fileKey and signedUrl null.
        assertNull(info.getJSONObject(1).getString("fileKey"));
        assertNull(info.getJSONObject(1).getString("signedUrl"));

        // The presigned lookup returns the suffix along with a working URL.
        JSONObject signed = lookUp("/getAttachmentPresignedUrl", "{\"fileKeys\":[\"" + key + "\"]}").getJSONObject(0);
        assertEquals("txt", signed.getString("suffixName"));
        assertArrayEquals("look".getBytes(StandardCharsets.UTF_8), fetch(signed.getString("signedUrl")));

        // An empty fileKeys list is refused with 400.
        mockMvc.perform(post(BASE + "/getAttachment").contentType(MediaType.APPLICATION_JSON).content("{\"fileKeys\":[]}"))
                .andExpect(status().isBadRequest());
    }

    @Test
    void attachmentsAreDownloadedOneByOneAndZipped() throws Exception {
        String first = uploadAttachment("first.txt", "one").getString("fileKey");
        String second = uploadAttachment("second.txt", "two").getString("fileKey");
        // The folder parameter selects attachment, and the body is the raw object content.
        MockHttpServletResponse single = mockMvc.perform(post(BASE + "/downLoadAttachment")
                .param("fileKey", first).param("folder", "attachment")).andReturn().getResponse();
        assertEquals("one", single.getContentAsString());
        // startsWith leaves the rest of the header unchecked.
        assertTrue(single.getHeader("Content-Disposition").startsWith("attachment; filename=" + first));

        // missing.txt sits between the two real keys and must be left out of the zip.
        byte[] zip = mockMvc.perform(post(BASE + "/batchDownLoadAttachment")
                .param("fileKeyList", first, "missing.txt", second).param("folder", "attachment"))
                .andReturn().getResponse().getContentAsByteArray();
        List<String> entries = new ArrayList<>();
        // Each entry is read to its end before the next one and collected as name=content.
        try (ZipInputStream in = new ZipInputStream(new ByteArrayInputStream(zip))) {
            for (ZipEntry entry = in.getNextEntry(); entry != null; entry = in.getNextEntry()) {
                entries.add(entry.getName() + "=" + new String(in.readAllBytes(), StandardCharsets.UTF_8));
            }
        }
        // Entries keep request order and are named after their keys.
        assertEquals(List.of(first + "=one", second + "=two"), entries);
    }

    @Test
    void deletedAttachmentsAreGone() throws Exception {
        String key = uploadAttachment("gone.txt", "gone").getString("fileKey");
        // Delete takes a JSON list of keys and answers with code 200 in the result body.
        JSONObject result = data(mockMvc.perform(post(BASE + "/deleteAttachmentFile").contentType(MediaType.APPLICATION_JSON)
                .content("{\"fileKeyList\":[\"" + key + "\"]}")).andReturn().getResponse());
        assertEquals(200, result.getIntValue("code"));
        // A download of the deleted key is expected to report a content length of 0.
        assertEquals(0, mockMvc.perform(post(BASE + "/downLoadAttachment").param("fileKey", key).param("folder", "attachment"))
                .andReturn().getResponse().getContentLength());
    }

    /**
     * Uploads one text file to uploadAttachment and returns its data object.
     */
    private JSONObject uploadAttachment(String name, String content) throws Exception {
        return data(mockMvc.perform(multipart(BASE + "/uploadAttachment").file(file(name, content))).andReturn().getResponse())
                .getJSONObject("data");
    }

    /**
     * Posts a JSON body to a lookup endpoint and returns the data array.
     */
    private JSONArray lookUp(String path, String body) throws Exception {
        return data(mockMvc.perform(post(BASE + path).contentType(MediaType.APPLICATION_JSON).content(body))
                .andReturn().getResponse()).getJSONArray("data");
    }

    private static JSONObject data(MockHttpServletResponse response) throws Exception {
        // Uses UTF-8 when the response names no charset, so the Chinese failure message decodes
        // correctly.
        return JSON.parseObject(response.getContentAsString(StandardCharsets.UTF_8));
    }

    private static MockMultipartFile file(String name, String content) {
        // Builds a text/plain part named file holding the UTF-8 bytes of content.
        return new MockMultipartFile("file", name, "text/plain", content.getBytes(StandardCharsets.UTF_8));
    }

    private static byte[] fetch(String url) throws Exception {
        // Reads the whole URL over plain HTTP, outside MockMvc, to see what the server really
        // stores.
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        }
    }

    private static int freePort() {
        // Port 0 lets the OS pick a free port, and the socket is closed again once its number is
        // read.
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        } catch (Exception e) {
            // Any failure to bind aborts class loading, because PORT is set from this method.
            throw new IllegalStateException(e);
        }
    }
}
