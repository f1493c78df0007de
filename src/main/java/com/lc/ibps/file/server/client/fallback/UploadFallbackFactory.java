/*
 * Supplies the fallback IUploadClient for failed calls to ibps-platform-provider. Both uploadFile
 * and checkMd5 log the captured cause. Each returns an APIResult marked with the
 * UNAVAILABLE_SERVICE state and a cause made of the service name plus the exception message, so
 * neither the file nor the hash is processed.
 */
package com.lc.ibps.file.server.client.fallback;

import com.lc.ibps.api.base.constants.StateEnum;
import com.lc.ibps.cloud.client.fallback.BaseFallbackFactory;
import com.lc.ibps.cloud.entity.APIResult;
import com.lc.ibps.common.file.persistence.entity.AttachmentPo;
import com.lc.ibps.file.server.client.IUploadClient;

import org.springframework.stereotype.Component;
import org.springframework.web.multipart.MultipartFile;

@Component
public class UploadFallbackFactory extends BaseFallbackFactory<IUploadClient> {

	@Override
	public IUploadClient create(final Throwable cause) {
		return new IUploadClient(){
			@Override
			public APIResult<AttachmentPo> uploadFile(MultipartFile multipartFile) {
				// Unqualified getClass() resolves to the anonymous class, the same class the other
				// factories pass as this.getClass().
				printLog(getClass(), cause);
				APIResult<AttachmentPo> apiResult= new APIResult<AttachmentPo>();
				apiResult.setState(StateEnum.UNAVAILABLE_SERVICE.getCode());
				apiResult.setCause("ibps-platform-provider:" + cause.getMessage());
				return apiResult;
			}

			@Override
			public APIResult<String> checkMd5(String fileMd5) {
				printLog(getClass(), cause);
				APIResult<String> apiResult= new APIResult<String>();
				apiResult.setState(StateEnum.UNAVAILABLE_SERVICE.getCode());
				apiResult.setCause("ibps-platform-provider:" + cause.getMessage());
				return apiResult;
			}
		};
	}
}
