/*
 * Binds the IAttachmentMgrService operations to the ibps-platform-provider service through Feign,
 * and falls back to AttachmentMgrFallbackFactory results when a remote call fails.
 */
package com.lc.ibps.file.server.client;

import com.lc.ibps.file.server.api.IAttachmentMgrService;
import com.lc.ibps.file.server.client.fallback.AttachmentMgrFallbackFactory;

import org.springframework.cloud.openfeign.FeignClient;

@FeignClient(name="ibps-platform-provider", fallbackFactory=AttachmentMgrFallbackFactory.class)
public interface IAttachmentMgrClient extends IAttachmentMgrService {

}
