/*
 * Declares a Feign client for the ibps-platform-provider service with the IAttachmentService
 * operations, and uses AttachmentFallbackFactory when calls fail.
 */
package com.lc.ibps.file.server.client;

import com.lc.ibps.file.server.api.IAttachmentService;
import com.lc.ibps.file.server.client.fallback.AttachmentFallbackFactory;

import org.springframework.cloud.openfeign.FeignClient;

@FeignClient(name="ibps-platform-provider", fallbackFactory=AttachmentFallbackFactory.class)
public interface IAttachmentClient extends IAttachmentService {

}
