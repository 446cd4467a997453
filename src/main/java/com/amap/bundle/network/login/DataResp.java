package com.amap.bundle.network.login;

import androidx.annotation.Keep;

import app.base.json.annotation.FieldName;

/**
 * Keep stops shrinking from renaming these fields, which are filled by name.
 */
@Keep
public class DataResp {

    /**
     * Each field maps to the JSON key given in FieldName, not to its Java name.
     */
    @FieldName(name = "code")
    public int code;
    @FieldName(name = "code_s")
    public int codeSecurity;
    @FieldName(name = "message")
    public String message;
    @FieldName(name = "s_word")
    public String sWord;

}
