/*
 * Has no methods of its own; implementing it only makes a type Serializable.
 */
package com.lorvetro.evop.framework.bis;

import java.io.Serializable;

public interface IManager extends Serializable {
}
