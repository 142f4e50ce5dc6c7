package com.lorvetro.evop.framework.message;

import com.lorvetro.evop.framework.bis.IManager;

/**
 * Message manager
 */
public interface IMessageManager extends IManager {
}
