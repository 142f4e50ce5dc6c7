package com.lorvetro.evop.framework.user;

import java.io.Serializable;

/**
 * An entry of RoleItemInfo.roleItemInfos; nothing reads its fields.
 */
public class RoleItemDetailsInfo implements Serializable {
}
