/*
 * Unchecked exception keeping the unparsed text in str while its message stays null.
 */
package kr.co.galvazo.app.common.exception;

import lombok.Getter;

public class JsonParsingException extends RuntimeException {
    @Getter
    private String str;
    public JsonParsingException(String str) {
        this.str = str;
    }
}
