/*
 * Supplies the fallback IAttachmentMgrClient for failed calls to ibps-platform-provider. Its
 * single save method logs through printLog and returns an APIResult carrying the
 * UNAVAILABLE_SERVICE state and the prefixed exception message, without saving anything.
 */
package com.lc.ibps.file.server.client.fallback;

import com.lc.ibps.api.base.constants.StateEnum;
import com.lc.ibps.cloud.client.fallback.BaseFallbackFactory;
import com.lc.ibps.cloud.entity.APIResult;
import com.lc.ibps.common.file.persistence.entity.AttachmentPo;
import com.lc.ibps.file.server.client.IAttachmentMgrClient;

import org.springframework.stereotype.Component;

@Component
public class AttachmentMgrFallbackFactory extends BaseFallbackFactory<IAttachmentMgrClient> {

	@Override
	public IAttachmentMgrClient create(final Throwable cause) {
		return new IAttachmentMgrClient(){

			@Override
			public APIResult<Void> save(AttachmentPo attachmentPo) {
				// Here this.getClass() is the anonymous class, not the factory.
				printLog(this.getClass(), cause);
				APIResult<Void> apiResult= new APIResult<Void>();
				apiResult.setState(StateEnum.UNAVAILABLE_SERVICE.getCode());
				apiResult.setCause("ibps-platform-provider:" + cause.getMessage());
				return apiResult;
			}
			
		};
	}
}
