package com.amap.bundle.network.login;

import androidx.annotation.Keep;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Keep stops shrinking from renaming these fields, which are filled by name.
 */
@Keep
public class DataResp {

    /**
     * Each field maps to the JSON key given in JSONField, not to its Java name.
     */
    @JSONField(name = "code")
    public int code;
    @JSONField(name = "code_s")
    public int codeSecurity;
    @JSONField(name = "message")
    public String message;
    @JSONField(name = "s_word")
    public String sWord;

}
