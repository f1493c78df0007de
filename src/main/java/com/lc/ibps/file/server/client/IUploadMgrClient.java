/*
 * Calls the IUploadMgrService operations on ibps-platform-provider through Feign, with
 * UploadMgrFallbackFactory supplying results when a call fails.
 */
package com.lc.ibps.file.server.client;

import com.lc.ibps.file.server.api.IUploadMgrService;
import com.lc.ibps.file.server.client.fallback.UploadMgrFallbackFactory;

import org.springframework.cloud.openfeign.FeignClient;

@FeignClient(name="ibps-platform-provider", fallbackFactory=UploadMgrFallbackFactory.class)
public interface IUploadMgrClient extends IUploadMgrService {

}
