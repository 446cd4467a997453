/*
 * One query parameter; buildQuery writes a null value as the bare name.
 */
package app.url;

public class NameValuePair {
    public String name;
    public String value;

    public NameValuePair(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
