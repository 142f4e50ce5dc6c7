package com.lorvetro.evop.framework.invoice.data;

import java.io.Serializable;

/**
 * Named by the invoice interfaces only; nothing reads its fields.
 */
public class PriceInfo implements Serializable {
}
