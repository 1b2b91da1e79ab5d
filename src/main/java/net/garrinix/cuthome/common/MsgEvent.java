/*
 * Serializable holder that pairs an int type code with a payload of any type.
 */
package net.garrinix.cuthome.common;

import java.io.Serializable;

public class MsgEvent<T> implements Serializable {
    public int type;
    public T data;
}
