/*
 * Response type that, on top of IResponse, hands back one BluetoothCmdInfo.
 */
package com.lorvetro.evop.framework.car.response;

import com.lorvetro.evop.framework.bis.IResponse;
import com.lorvetro.evop.framework.car.data.BluetoothCmdInfo;

public interface IGetNewBtInfoResponse extends IResponse {
	public BluetoothCmdInfo getBluetoothCmdInfo();
}
