/*
 * 替身：腾讯云 COS 对象存储服务端（本机无法访问 COS）。仅供开发与测试，非正式服务。
 * 只实现 COSService 经 cos_api SDK 发出的请求，一个存储桶，对象保存在内存中，随进程结束而清空：
 *   PUT  /key        保存请求体（SDK 以 chunked 发送），回 ETag = 请求体 MD5（十六进制，带引号），SDK 会比对
 *   GET  /key        返回对象内容及 ETag、Content-Length；不存在时 404（预签名 URL 也是普通 GET，不校验签名）
 *   POST /?delete    删除 XML 请求体中 <Key> 列出的对象，回 DeleteResult XML
 * 对象 key 按 COS 规则取 URL 解码后的路径去掉开头的一个 "/"。
 * SDK 按原样大小写读取响应头（Content-Length、ETag），JDK 的 HttpServer 会改写大小写，所以这里直接读写套接字。
 * 启动：java stubs/cos/CosServer.java 9000
 */
import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CosServer {

    private static final Map<String, byte[]> OBJECTS = new ConcurrentHashMap<>();

    private static final Pattern KEY_PATTERN = Pattern.compile("<Key>(.*?)</Key>", Pattern.DOTALL);

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 9000;
        try (ServerSocket server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress())) {
            System.out.println("COS stub listening on " + server.getLocalSocketAddress());
            while (true) {
                Socket socket = server.accept();
                new Thread(() -> serve(socket)).start();
            }
        }
    }

    private static void serve(Socket socket) {
        try (socket) {
            InputStream in = new BufferedInputStream(socket.getInputStream());
            OutputStream out = socket.getOutputStream();
            String[] requestLine = readLine(in).split(" ");
            // Headers are only read for the body framing and Expect, so Authorization is never
            // checked and unsigned requests succeed here, whereas COS rejects a request without a
            // valid signature with 403.
            Map<String, String> headers = new HashMap<>();
            for (String line = readLine(in); !line.isEmpty(); line = readLine(in)) {
                int colon = line.indexOf(':');
                headers.put(line.substring(0, colon).trim().toLowerCase(), line.substring(colon + 1).trim());
            }
            if ("100-continue".equalsIgnoreCase(headers.get("expect"))) {
                out.write("HTTP/1.1 100 Continue\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                out.flush();
            }
            byte[] body = readBody(in, headers);
            URI uri = URI.create(requestLine[1]);
            handle(requestLine[0], uri.getPath().substring(1), uri.getRawQuery(), body, out);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void handle(String method, String key, String query, byte[] body, OutputStream out) throws IOException {
        switch (method) {
            case "PUT":
                OBJECTS.put(key, body);
                send(out, "200 OK", "application/xml", etag(body), new byte[0]);
                break;
            case "GET":
                byte[] content = OBJECTS.get(key);
                if (content == null) {
                    sendXml(out, "404 Not Found", "<Error><Code>NoSuchKey</Code><Message>The specified key does not exist.</Message></Error>");
                } else {
                    // Every object is returned whole as application/octet-stream, which differs
                    // from COS in two ways: COS returns the Content-Type given at upload, and it
                    // answers a Range header with 206 and only the requested bytes, while this
                    // stub ignores both.
                    send(out, "200 OK", "application/octet-stream", etag(content), content);
                }
                break;
            case "POST":
                if (key.isEmpty() && query != null && query.startsWith("delete")) {
                    StringBuilder deleted = new StringBuilder("<DeleteResult>");
                    Matcher matcher = KEY_PATTERN.matcher(new String(body, StandardCharsets.UTF_8));
                    while (matcher.find()) {
                        OBJECTS.remove(unescapeXml(matcher.group(1)));
                        // Each listed key is reported as deleted, even if it was absent, and a
                        // Quiet element in the request is ignored; COS leaves successful keys out
                        // of the result in quiet mode.
                        deleted.append("<Deleted><Key>").append(matcher.group(1)).append("</Key></Deleted>");
                    }
                    sendXml(out, "200 OK", deleted.append("</DeleteResult>").toString());
                    break;
                }
                // 其他 POST 不支持
            default:
                sendXml(out, "405 Method Not Allowed", "<Error><Code>MethodNotAllowed</Code><Message>Not supported by the stub.</Message></Error>");
        }
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        for (int c = in.read(); c != '\n'; c = in.read()) {
            if (c == -1) {
                throw new IOException("connection closed");
            }
            if (c != '\r') {
                line.write(c);
            }
        }
        return line.toString(StandardCharsets.UTF_8);
    }

    private static byte[] readBody(InputStream in, Map<String, String> headers) throws IOException {
        if ("chunked".equalsIgnoreCase(headers.get("transfer-encoding"))) {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            for (int size = chunkSize(readLine(in)); size > 0; size = chunkSize(readLine(in))) {
                body.write(in.readNBytes(size));
                readLine(in);
            }
            // 结尾的 trailer 与空行
            while (!readLine(in).isEmpty()) {
                continue;
            }
            return body.toByteArray();
        }
        return in.readNBytes(Integer.parseInt(headers.getOrDefault("content-length", "0")));
    }

    private static int chunkSize(String line) {
        return Integer.parseInt(line.split(";")[0].trim(), 16);
    }

    private static String etag(byte[] content) {
        try {
            return "\"" + HexFormat.of().formatHex(MessageDigest.getInstance("MD5").digest(content)) + "\"";
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String unescapeXml(String text) {
        return text.replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"").replace("&apos;", "'").replace("&amp;", "&");
    }

    private static void sendXml(OutputStream out, String status, String xml) throws IOException {
        send(out, status, "application/xml", null, xml.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(OutputStream out, String status, String contentType, String etag, byte[] content) throws IOException {
        StringBuilder head = new StringBuilder("HTTP/1.1 ").append(status).append("\r\n")
                .append("Content-Type: ").append(contentType).append("\r\n")
                .append("Content-Length: ").append(content.length).append("\r\n")
                .append("Connection: close\r\n");
        if (etag != null) {
            head.append("ETag: ").append(etag).append("\r\n");
        }
        out.write(head.append("\r\n").toString().getBytes(StandardCharsets.US_ASCII));
        out.write(content);
        out.flush();
    }
}
