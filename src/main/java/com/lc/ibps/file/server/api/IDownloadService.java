/*
 * HTTP contract for fetching stored files by id or by path, deleting them, and reading the editor
 * config. The fetch methods return void, so any file content comes back in the raw HTTP response
 * and not in an APIResult. downloadByPath also takes a flag asking for the file to be deleted
 * after sending.
 */
package com.lc.ibps.file.server.api;

import org.springframework.web.bind.annotation.*;

import com.lc.ibps.cloud.entity.APIResult;

public interface IDownloadService {

	@GetMapping("/file/download")
	void download(@RequestParam("id") String id);

	@GetMapping("/file/preview")
	void preview(@RequestParam("id") String id);

	@PostMapping("/file/delete")
	APIResult<Void> delete(@RequestParam("ids") String[] ids);

	@GetMapping("/file/getImage")
	void getImage(@RequestParam("id") String id);

	@GetMapping("/file/getFile")
	void getFile(@RequestParam("id") String id);

	@GetMapping("/file/downloadByPath")
	void downloadByPath(@RequestParam("filePath") String filePath, @RequestParam("fileName") String fileName,
			@RequestParam("delete") boolean delete);

	@GetMapping("/file/getAvatar")
	void getAvatar(@RequestParam("id") String id);

	@GetMapping("/file/office")
	void office(@RequestParam("id") String id);

	@GetMapping("/file/pdf")
	void pdf(@RequestParam("id") String id);

	@GetMapping("/file/ueditor")
	APIResult<String> ueditor();
}
