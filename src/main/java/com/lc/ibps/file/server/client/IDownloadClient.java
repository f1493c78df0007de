/*
 * Calls the IDownloadService operations on ibps-platform-provider through Feign;
 * DownloadFallbackFactory provides the substitute implementation when a call fails.
 */
package com.lc.ibps.file.server.client;

import com.lc.ibps.file.server.api.IDownloadService;
import com.lc.ibps.file.server.client.fallback.DownloadFallbackFactory;

import org.springframework.cloud.openfeign.FeignClient;

@FeignClient(name="ibps-platform-provider", fallbackFactory=DownloadFallbackFactory.class)
public interface IDownloadClient extends IDownloadService {

}
