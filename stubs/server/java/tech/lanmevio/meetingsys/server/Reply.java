package tech.lanmevio.meetingsys.server;

/**
 * What an endpoint of the backend stand-in answers: the JSON envelope (always HTTP 200), an HTML
 * page, file bytes, or 404.
 */
class Reply {

    enum Kind { JSON, HTML, FILE, NOT_FOUND }

    Kind kind = Kind.JSON;
    int code;
    String msg;
    Object data;
    String token;
    String text;
    byte[] bytes;
    String fileName;
    String contentType;

    static Reply ok(String msg, Object data) {
        Reply r = new Reply();
        r.msg = msg;
        r.data = data;
        return r;
    }

    static Reply ok(Object data) {
        return ok("操作成功", data);
    }

    static Reply fail(int code, String msg) {
        Reply r = new Reply();
        r.code = code;
        r.msg = msg;
        return r;
    }

    static Reply fail(String msg) {
        return fail(1, msg);
    }

    static Reply html(String text) {
        Reply r = new Reply();
        r.kind = Kind.HTML;
        r.text = text;
        return r;
    }

    /** Bytes with their type; fileName (may be null) goes into Content-Disposition. */
    static Reply file(byte[] bytes, String contentType, String fileName) {
        Reply r = new Reply();
        r.kind = Kind.FILE;
        r.bytes = bytes;
        r.contentType = contentType;
        r.fileName = fileName;
        return r;
    }

    static Reply notFound() {
        Reply r = new Reply();
        r.kind = Kind.NOT_FOUND;
        return r;
    }
}
