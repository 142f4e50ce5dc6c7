/*
 * Extends IResponse with one getter returning the carried entries as a list of generic
 * DictionaryInfo records.
 */
package com.lorvetro.evop.framework.carmanage.response;

import com.lorvetro.evop.framework.bis.IResponse;
import com.lorvetro.evop.framework.carmanage.data.DictionaryInfo;

import java.util.List;

public interface IQueryRepairProjectListResponse extends IResponse {

	List<DictionaryInfo> getDictionaryInfos();
}
