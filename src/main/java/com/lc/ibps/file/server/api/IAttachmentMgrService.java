/*
 * HTTP contract for saving one attachment record, which travels as the request body.
 */
package com.lc.ibps.file.server.api;

import org.springframework.web.bind.annotation.*;

import com.lc.ibps.cloud.entity.APIResult;
import com.lc.ibps.common.file.persistence.entity.AttachmentPo;

public interface IAttachmentMgrService {

	@PostMapping("/file/attachment/save")
	APIResult<Void> save(@RequestBody AttachmentPo attachmentPo);
}
