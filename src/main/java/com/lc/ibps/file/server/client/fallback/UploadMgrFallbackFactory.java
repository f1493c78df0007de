/*
 * Supplies the fallback IUploadMgrClient for failed calls to ibps-platform-provider. checkChunk
 * and saveFile each pass their class and the failure cause to printLog. Each then returns a new
 * APIResult set to the UNAVAILABLE_SERVICE state, with a cause such as
 * "ibps-platform-provider:Connection refused". The UploadFileVo argument is not read.
 */
package com.lc.ibps.file.server.client.fallback;

import com.lc.ibps.api.base.constants.StateEnum;
import com.lc.ibps.cloud.client.fallback.BaseFallbackFactory;
import com.lc.ibps.cloud.entity.APIResult;
import com.lc.ibps.common.file.persistence.entity.AttachmentPo;
import com.lc.ibps.file.server.client.IUploadMgrClient;
import com.lc.ibps.file.server.model.UploadFileVo;

import org.springframework.stereotype.Component;

@Component
public class UploadMgrFallbackFactory extends BaseFallbackFactory<IUploadMgrClient> {

	@Override
	public IUploadMgrClient create(final Throwable cause) {
		return new IUploadMgrClient(){
			@Override
			public APIResult<String> checkChunk(UploadFileVo uploadFileVo) {
				printLog(this.getClass(), cause);
				APIResult<String> apiResult= new APIResult<String>();
				apiResult.setState(StateEnum.UNAVAILABLE_SERVICE.getCode());
				apiResult.setCause("ibps-platform-provider:" + cause.getMessage());
				return apiResult;
			}

			@Override
			public APIResult<AttachmentPo> saveFile(UploadFileVo uploadFileVo) {
				printLog(this.getClass(), cause);
				// No AttachmentPo is attached; the state code is the only sign that nothing was
				// saved.
				APIResult<AttachmentPo> apiResult= new APIResult<AttachmentPo>();
				apiResult.setState(StateEnum.UNAVAILABLE_SERVICE.getCode());
				apiResult.setCause("ibps-platform-provider:" + cause.getMessage());
				return apiResult;
			}
		};
	}
}
