/*
 * Declares an empty public class with no fields or methods of its own.
 */
package kr.co.galvazo.app.common.api.service.local;

public class A {
}
