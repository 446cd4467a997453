/*
 * Pairs a field name with any value; SingleFileUploader wraps its upload file in one.
 */
package crash.upload.form;

public class FormPart {
    public final String name;
    public final Object value;

    public FormPart(String name, Object value) {
        super();
        this.name = name;
        this.value = value;
    }
}
