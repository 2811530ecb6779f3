/*
 * An empty holder class; it declares no string constants or methods.
 */
package com.brivavik.zhiyuanxing.afinal;

public class StringConstants {
}
