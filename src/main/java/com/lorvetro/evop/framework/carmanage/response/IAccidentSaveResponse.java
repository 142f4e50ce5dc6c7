package com.lorvetro.evop.framework.carmanage.response;

import com.lorvetro.evop.framework.bis.IResponse;

/**
 * 故障编辑响应
 */

public interface IAccidentSaveResponse extends IResponse {

}
