// Back-end stand-in for the file service of ntocc-tps-api: stores uploaded files in memory
// and serves them back under /files/ so the app can load them by URL.
package backend;

import backend.BackendServer.Part;
import backend.BackendServer.Reply;
import backend.BackendServer.Request;
import backend.BackendServer.Upload;

import java.util.Locale;

import static backend.BackendServer.TPS;
import static backend.BackendServer.fail;

final class FileApi {

    private FileApi() {
    }

    static void register() {
        BackendServer.route("POST", TPS + "/fileUpload", FileApi::upload);
        BackendServer.routePrefix("GET", "/files/", FileApi::download);
    }

    private static Object upload(Request r) {
        Part part = r.file("file");
        if (part == null || part.bytes.length == 0) {
            throw fail("请选择要上传的文件");
        }
        String ext = extension(part.fileName, part.contentType);
        Upload u = BackendServer.store().addUpload(ext, part.fileName, part.contentType, part.bytes);
        return Reply.ok("上传成功", u.url);
    }

    private static Object download(Request r) {
        Upload u = BackendServer.store().upload(r.tail());
        if (u == null) {
            return Reply.json(404, BackendServer.envelope(404, "文件不存在", null));
        }
        String type = typeOf(u.fileName.substring(u.fileName.lastIndexOf('.') + 1));
        if (type == null) {
            type = u.contentType == null ? "application/octet-stream" : u.contentType;
        }
        return Reply.raw(200, type, u.bytes);
    }

    static String extension(String fileName, String contentType) {
        if (fileName != null) {
            int dot = fileName.lastIndexOf('.');
            if (dot >= 0) {
                String ext = fileName.substring(dot + 1).toLowerCase(Locale.ROOT);
                if (ext.matches("[a-z0-9]{1,5}")) {
                    return ext.equals("jpeg") ? "jpg" : ext;
                }
            }
        }
        String type = contentType == null ? "" : contentType.toLowerCase(Locale.ROOT);
        if (type.contains("png")) {
            return "png";
        } else if (type.contains("jpeg") || type.contains("jpg")) {
            return "jpg";
        } else if (type.contains("gif")) {
            return "gif";
        } else if (type.contains("webp")) {
            return "webp";
        } else if (type.contains("pdf")) {
            return "pdf";
        }
        return "bin";
    }

    static String typeOf(String ext) {
        switch (ext) {
            case "jpg":
                return "image/jpeg";
            case "png":
                return "image/png";
            case "gif":
                return "image/gif";
            case "webp":
                return "image/webp";
            case "bmp":
                return "image/bmp";
            case "pdf":
                return "application/pdf";
            case "txt":
                return "text/plain;charset=utf-8";
            default:
                return null;
        }
    }
}
