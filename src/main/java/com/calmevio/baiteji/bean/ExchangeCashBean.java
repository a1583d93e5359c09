/*
 * Only the outcome code and message are decoded; any other field of the reply is not kept.
 */
package com.calmevio.baiteji.bean;

/**
 * Reply of btj/userCash/exchangeCash/ (sign VExchangeCash).
 */
public class ExchangeCashBean {
    private int code;
    private String message;

    public int getCode() { return code; }
    public String getMessage() { return message; }
}
