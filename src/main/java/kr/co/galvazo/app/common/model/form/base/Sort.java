/*
 * Holds the two sort direction constants, ascending and descending.
 */
package kr.co.galvazo.app.common.model.form.base;

public class Sort {

    public enum Direction {
        ASC,
        DESC
    }
}
