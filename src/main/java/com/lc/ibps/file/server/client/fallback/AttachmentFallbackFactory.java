/*
 * Builds the substitute IAttachmentClient that Spring Cloud OpenFeign uses when a call to
 * ibps-platform-provider fails, and receives the failure cause. Each of its four methods passes
 * its own class and that cause to the inherited printLog. It then returns a new APIResult whose
 * state is the UNAVAILABLE_SERVICE code and whose cause is the service name joined to the
 * exception message, with no data set.
 */
package com.lc.ibps.file.server.client.fallback;

import com.lc.ibps.api.base.constants.StateEnum;
import com.lc.ibps.cloud.client.fallback.BaseFallbackFactory;
import com.lc.ibps.cloud.entity.APIPageList;
import com.lc.ibps.cloud.entity.APIRequest;
import com.lc.ibps.cloud.entity.APIResult;
import com.lc.ibps.common.file.persistence.entity.AttachmentPo;
import com.lc.ibps.file.server.client.IAttachmentClient;

import org.springframework.stereotype.Component;

@Component
public class AttachmentFallbackFactory extends BaseFallbackFactory<IAttachmentClient> {

	@Override
	public IAttachmentClient create(final Throwable cause) {
		// The anonymous class captures cause, so every method reports the failure this instance
		// was created for.
		return new IAttachmentClient(){

			@Override
			public APIResult<Void> remove(String[] ids) {
				printLog(this.getClass(), cause);
				APIResult<Void> apiResult= new APIResult<Void>();
				apiResult.setState(StateEnum.UNAVAILABLE_SERVICE.getCode());
				// A message of "Read timed out" gives "ibps-platform-provider:Read timed out"; a
				// null message gives "ibps-platform-provider:null".
				apiResult.setCause("ibps-platform-provider:" + cause.getMessage());
				return apiResult;
			}

			@Override
			public APIResult<Void> modifyName(String attachmentId, String fileName) {
				printLog(this.getClass(), cause);
				APIResult<Void> apiResult= new APIResult<Void>();
				apiResult.setState(StateEnum.UNAVAILABLE_SERVICE.getCode());
				apiResult.setCause("ibps-platform-provider:" + cause.getMessage());
				return apiResult;
			}

			@Override
			public APIResult<APIPageList<AttachmentPo>> query(APIRequest apiRequest) {
				printLog(this.getClass(), cause);
				APIResult<APIPageList<AttachmentPo>> apiResult= new APIResult<APIPageList<AttachmentPo>>();
				apiResult.setState(StateEnum.UNAVAILABLE_SERVICE.getCode());
				apiResult.setCause("ibps-platform-provider:" + cause.getMessage());
				return apiResult;
			}

			@Override
			public APIResult<AttachmentPo> get(String attachmentId) {
				printLog(this.getClass(), cause);
				APIResult<AttachmentPo> apiResult= new APIResult<AttachmentPo>();
				apiResult.setState(StateEnum.UNAVAILABLE_SERVICE.getCode());
				apiResult.setCause("ibps-platform-provider:" + cause.getMessage());
				return apiResult;
			}
			
		};
	}
}
