package com.calmevio.baiteji.bean;

/**
 * The plain reply {code, message} of every call that returns no data (favorite, praise, SMS,
 * saves, deletes...). code is boxed: MyFootprintActivity calls intValue().
 */
public class CollectionBean {
    private Integer code;
    private String message;

    public Integer getCode() { return code; }
    public String getMessage() { return message; }
}
