/*
 * Supplies the fallback IDownloadClient used when calls to ibps-platform-provider fail. Only
 * delete and ueditor, the two methods with an APIResult return, log the cause and report the
 * UNAVAILABLE_SERVICE state with the prefixed exception message. The eight void methods have
 * nothing to return and have empty bodies, so no log entry is written for them.
 */
package com.lc.ibps.file.server.client.fallback;

import com.lc.ibps.api.base.constants.StateEnum;
import com.lc.ibps.cloud.client.fallback.BaseFallbackFactory;
import com.lc.ibps.cloud.entity.APIResult;
import com.lc.ibps.file.server.client.IDownloadClient;

import org.springframework.stereotype.Component;

@Component
public class DownloadFallbackFactory extends BaseFallbackFactory<IDownloadClient> {

	@Override
	public IDownloadClient create(final Throwable cause) {
		return new IDownloadClient(){
			// The body is empty: like the other void methods, it neither logs nor signals the
			// failure, so the caller sees a normal return.
			@Override
			public void download(String id) {
			}

			@Override
			public void preview(String id) {

			}

			@Override
			public APIResult<Void> delete(String[] ids) {
				printLog(this.getClass(), cause);
				APIResult<Void> apiResult= new APIResult<Void>();
				apiResult.setState(StateEnum.UNAVAILABLE_SERVICE.getCode());
				apiResult.setCause("ibps-platform-provider:" + cause.getMessage());
				return apiResult;
			}

			@Override
			public void getImage(String id) {

			}

			@Override
			public void getFile(String id) {

			}

			@Override
			public void downloadByPath(String filePath, String fileName, boolean delete) {

			}

			@Override
			public void getAvatar(String id) {

			}

			@Override
			public void office(String id) {

			}

			@Override
			public void pdf(String id) {

			}

			@Override
			public APIResult<String> ueditor() {
				printLog(this.getClass(), cause);
				APIResult<String> apiResult= new APIResult<String>();
				apiResult.setState(StateEnum.UNAVAILABLE_SERVICE.getCode());
				apiResult.setCause("ibps-platform-provider:" + cause.getMessage());
				return apiResult;
			}
			
		};
	}
}
