package tech.lanmevio.meetingsys.http;

/**
 * The envelope of every answer: code 0 is success, msg is shown to the user, data is the payload.
 * token is only sent by the login answer.
 */
public class BaseResponse<T> {
    public int code;
    public String msg;
    public T data;
    public String token;
}
