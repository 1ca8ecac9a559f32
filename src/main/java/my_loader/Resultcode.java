/*
 * Response envelope with status code, message and an untyped data payload.
 */
package my_loader;

public class Resultcode<T> {
    public int status;
    public String msg;
    public Object data;

}
