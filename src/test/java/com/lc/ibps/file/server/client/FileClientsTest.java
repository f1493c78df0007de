/*
 * Runs each client against a live provider over HTTP. start boots ProviderStandIn on a free port
 * and builds the client context with FileClientExample.caller aimed at it. All tests share that
 * one provider with its records and files, so the MD5 and file-name lookups assume that no other
 * test stores the same content or name.
 */
package com.lc.ibps.file.server.client;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.*;

import org.junit.jupiter.api.*;
import org.springframework.boot.SpringApplication;
import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.util.DigestUtils;

import com.lc.ibps.api.base.constants.StateEnum;
import com.lc.ibps.cloud.entity.*;
import com.lc.ibps.common.file.persistence.entity.AttachmentPo;
import com.lc.ibps.example.FileClientExample;
import com.lc.ibps.file.server.model.UploadFileVo;
import com.lc.ibps.stub.ProviderStandIn;

import io.github.resilience4j.circuitbreaker.CircuitBreakerRegistry;

class FileClientsTest {

	static String url;
	static ConfigurableApplicationContext caller;
	static IUploadClient upload;
	static IAttachmentClient attachments;
	static IDownloadClient download;

	@BeforeAll
	static void start() {
		// Port 0 lets the server pick a free port, which local.server.port then reports.
		url = "http://localhost:" + SpringApplication.run(ProviderStandIn.class, "--server.port=0").getEnvironment().getProperty("local.server.port");
		caller = FileClientExample.caller("--provider.url=" + url);
		upload = caller.getBean(IUploadClient.class);
		attachments = caller.getBean(IAttachmentClient.class);
		download = caller.getBean(IDownloadClient.class);
	}

	static AttachmentPo upload(String content) {
		return upload.uploadFile(new MockMultipartFile("file", "a.txt", null, content.getBytes())).getData();
	}

	/**
	 * Reads the stored copy directly from disk, which works because the provider writes to this
	 * machine's disk.
	 */
	static String read(AttachmentPo attachment) throws Exception {
		return Files.readString(Path.of(attachment.getFilePath()));
	}

	@Test
	void uploadStoresTheBytes() throws Exception {
		assertEquals("hello", read(upload("hello")));
	}

	@Test
	void checkMd5FindsOnlyStoredContent() {
		// checkMd5 answers the first record whose MD5 matches, so this needs the upload to be the
		// only one with this content.
		assertEquals(upload("md5").getId(), upload.checkMd5(DigestUtils.md5DigestAsHex("md5".getBytes())).getData());
		assertNull(upload.checkMd5("not stored").getData());
	}

	@Test
	void chunkedUploadJoinsChunksOnceAllAreIn() throws Exception {
		IUploadMgrClient uploadMgr = caller.getBean(IUploadMgrClient.class);
		UploadFileVo uploadFileVo = new UploadFileVo();
		// fileMd5 only names the chunk files (hello world.0 and hello world.1); nothing compares
		// it with the content.
		uploadFileVo.setFileMd5("hello world");
		uploadFileVo.setChunks(2);
		uploadFileVo.setChunk(1);
		uploadFileVo.setContent("world".getBytes());
		// At first chunk 1 is not on disk, and saving it still leaves chunk 0 missing, so no
		// attachment comes back. After that chunk 1 exists, and saving chunk 0 completes the pair
		// and returns the joined file.
		assertEquals("false", uploadMgr.checkChunk(uploadFileVo).getData());
		assertNull(uploadMgr.saveFile(uploadFileVo).getData());
		assertEquals("true", uploadMgr.checkChunk(uploadFileVo).getData());
		uploadFileVo.setChunk(0);
		uploadFileVo.setContent("hello ".getBytes());
		assertEquals("hello world", read(uploadMgr.saveFile(uploadFileVo).getData()));
	}

	@Test
	void recordsAreSavedFoundRenamedAndRemoved() {
		AttachmentPo attachmentPo = new AttachmentPo();
		attachmentPo.setFileName("saved.txt");
		// The id is assigned on the provider's copy, so this object keeps none and the id has to
		// come back through the query.
		caller.getBean(IAttachmentMgrClient.class).save(attachmentPo);
		APIRequest apiRequest = new APIRequest();
		apiRequest.getConditions().put("fileName", "saved.txt");
		String id = attachments.query(apiRequest).getData().getRecords().get(0).getId();
		attachments.modifyName(id, "new.txt");
		assertEquals("new.txt", attachments.get(id).getData().getFileName());
		// The old name no longer matches any record.
		assertTrue(attachments.query(apiRequest).getData().getRecords().isEmpty());
		attachments.remove(new String[] { id });
		// remove drops the record but leaves the file on disk.
		assertNull(attachments.get(id).getData());
	}

	@Test
	void storedFilesAreFetchedAndDeleted() {
		AttachmentPo attachment = upload("download me");
		String id = attachment.getId();
		String filePath = upload("by path").getFilePath();
		// These calls return void, so the check below only shows that none of them failed.
		download.download(id);
		download.preview(id);
		download.getImage(id);
		download.getFile(id);
		download.getAvatar(id);
		download.office(id);
		download.pdf(id);
		download.downloadByPath(filePath, "a.txt", true);
		assertFalse(Files.exists(Path.of(filePath)));
		// A failed call ends in the silent fallback; the circuit breakers count it.
		assertTrue(caller.getBean(CircuitBreakerRegistry.class).getAllCircuitBreakers().stream()
				.allMatch(breaker -> breaker.getMetrics().getNumberOfFailedCalls() == 0));
		// Unlike remove, delete also erases the file.
		download.delete(new String[] { id });
		assertNull(attachments.get(id).getData());
		assertFalse(Files.exists(Path.of(attachment.getFilePath())));
	}

	@Test
	void ueditorConfigNamesTheUploadUrl() {
		// The provider builds this URL from the request's own context path.
		assertTrue(download.ueditor().getData().contains(url + "/file/upload"));
	}

	@Test
	void everyClientFallsBackWhenTheProviderIsDown() throws Exception {
		// Port 0 cannot be connected to, so every call below fails.
		try (ConfigurableApplicationContext down = FileClientExample.caller("--provider.url=http://localhost:0")) {
			for (APIResult<?> apiResult : new APIResult<?>[] { down.getBean(IUploadClient.class).checkMd5("x"),
					down.getBean(IUploadMgrClient.class).checkChunk(new UploadFileVo()), down.getBean(IAttachmentClient.class).get("x"),
					down.getBean(IAttachmentMgrClient.class).save(new AttachmentPo()), down.getBean(IDownloadClient.class).ueditor() }) {
				assertEquals(StateEnum.UNAVAILABLE_SERVICE.getCode(), apiResult.getState());
				assertTrue(apiResult.getCause().startsWith("ibps-platform-provider:"));
				assertNull(apiResult.getData());
			}
			// download has no result, so it only has to return without throwing.
			down.getBean(IDownloadClient.class).download("x");
		}
	}
}
