/*
 * Calls the IUploadService operations on ibps-platform-provider through Feign, with
 * FeignSupportConfiguration applied to this client's requests only and UploadFallbackFactory used
 * when a call fails.
 */
package com.lc.ibps.file.server.client;

import com.lc.ibps.file.server.api.IUploadService;
import com.lc.ibps.file.server.client.fallback.UploadFallbackFactory;
import com.lc.ibps.file.server.config.FeignSupportConfiguration;

import org.springframework.cloud.openfeign.FeignClient;

@FeignClient(name="ibps-platform-provider", fallbackFactory=UploadFallbackFactory.class, configuration = FeignSupportConfiguration.class)
public interface IUploadClient extends IUploadService {

}
