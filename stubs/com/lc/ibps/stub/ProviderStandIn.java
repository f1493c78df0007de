// Stand-in for the service ibps-platform-provider: serves the five file APIs, keeping records in
// memory and files in stub.file-dir (default: a new temporary folder); office and pdf send bytes as is.
package com.lc.ibps.stub;

import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;

import jakarta.servlet.http.HttpServletResponse;

import org.springframework.beans.BeanWrapperImpl;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.util.DigestUtils;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;
import org.springframework.web.servlet.support.ServletUriComponentsBuilder;

import com.lc.ibps.cloud.entity.*;
import com.lc.ibps.common.file.persistence.entity.AttachmentPo;
import com.lc.ibps.file.server.api.*;
import com.lc.ibps.file.server.model.UploadFileVo;

import lombok.SneakyThrows;

@SpringBootApplication
@RestController
public class ProviderStandIn implements IAttachmentService, IAttachmentMgrService, IDownloadService, IUploadService, IUploadMgrService {

	private final Map<String, AttachmentPo> records = new ConcurrentHashMap<>();
	private final Path root;
	private final HttpServletResponse response;

	@SneakyThrows
	public ProviderStandIn(@Value("${stub.file-dir:}") String fileDir, HttpServletResponse response) {
		this.root = fileDir.isEmpty() ? Files.createTempDirectory("ibps-files") : Files.createDirectories(Path.of(fileDir));
		this.response = response;
	}

	public static void main(String[] args) {
		SpringApplication.run(ProviderStandIn.class, args);
	}

	private static <T> APIResult<T> ok(T data) {
		APIResult<T> apiResult = new APIResult<T>();
		apiResult.setData(data);
		return apiResult;
	}

	@SneakyThrows
	private AttachmentPo store(String fileName, byte[] bytes) {
		AttachmentPo attachment = new AttachmentPo();
		attachment.setFileName(fileName);
		attachment.setFilePath(Files.write(root.resolve(UUID.randomUUID().toString()), bytes).toString());
		attachment.setTotalBytes((long) bytes.length);
		attachment.setMd5(DigestUtils.md5DigestAsHex(bytes));
		save(attachment);
		return attachment;
	}

	@SneakyThrows
	public APIResult<AttachmentPo> uploadFile(MultipartFile multipartFile) {
		return ok(store(multipartFile.getOriginalFilename(), multipartFile.getBytes()));
	}

	public APIResult<String> checkMd5(String fileMd5) {
		return ok(records.values().stream().filter(a -> fileMd5.equals(a.getMd5())).map(AttachmentPo::getId).findFirst().orElse(null));
	}

	private Path chunkPath(UploadFileVo uploadFileVo, int chunk) {
		return root.resolve(uploadFileVo.getFileMd5() + "." + chunk);
	}

	public APIResult<String> checkChunk(UploadFileVo uploadFileVo) {
		return ok(String.valueOf(Files.exists(chunkPath(uploadFileVo, uploadFileVo.getChunk()))));
	}

	@SneakyThrows
	public APIResult<AttachmentPo> saveFile(UploadFileVo uploadFileVo) {
		Files.write(chunkPath(uploadFileVo, uploadFileVo.getChunk()), uploadFileVo.getContent());
		ByteArrayOutputStream whole = new ByteArrayOutputStream();
		for (int chunk = 0; chunk < uploadFileVo.getChunks(); chunk++) {
			if (!Files.exists(chunkPath(uploadFileVo, chunk))) {
				return ok(null);
			}
			whole.write(Files.readAllBytes(chunkPath(uploadFileVo, chunk)));
		}
		return ok(store(uploadFileVo.getFileName(), whole.toByteArray()));
	}

	public APIResult<Void> save(AttachmentPo attachmentPo) {
		if (attachmentPo.getId() == null) {
			attachmentPo.setId(UUID.randomUUID().toString());
		}
		records.put(attachmentPo.getId(), attachmentPo);
		return ok(null);
	}

	public APIResult<AttachmentPo> get(String attachmentId) {
		return ok(records.get(attachmentId));
	}

	public APIResult<APIPageList<AttachmentPo>> query(APIRequest apiRequest) {
		APIPageList<AttachmentPo> page = new APIPageList<AttachmentPo>();
		page.setRecords(records.values().stream().filter(a -> apiRequest.getConditions().entrySet().stream().allMatch(
				c -> Objects.equals(c.getValue(), String.valueOf(new BeanWrapperImpl(a).getPropertyValue(c.getKey()))))).toList());
		return ok(page);
	}

	public APIResult<Void> modifyName(String attachmentId, String fileName) {
		Optional.ofNullable(records.get(attachmentId)).ifPresent(a -> a.setFileName(fileName));
		return ok(null);
	}

	public APIResult<Void> remove(String[] ids) {
		records.keySet().removeAll(List.of(ids));
		return ok(null);
	}

	public APIResult<Void> delete(String[] ids) {
		for (String id : ids) {
			Optional.ofNullable(records.remove(id)).ifPresent(attachment -> new File(attachment.getFilePath()).delete());
		}
		return ok(null);
	}

	@SneakyThrows
	private void send(String filePath) {
		if (filePath == null) {
			response.sendError(HttpServletResponse.SC_NOT_FOUND);
			return;
		}
		Files.copy(Path.of(filePath), response.getOutputStream());
	}

	private void sendAttachment(String id) {
		send(records.getOrDefault(id, new AttachmentPo()).getFilePath());
	}

	public void download(String id) {
		sendAttachment(id);
	}

	public void preview(String id) {
		sendAttachment(id);
	}

	public void getImage(String id) {
		sendAttachment(id);
	}

	public void getFile(String id) {
		sendAttachment(id);
	}

	public void getAvatar(String id) {
		sendAttachment(id);
	}

	public void office(String id) {
		sendAttachment(id);
	}

	public void pdf(String id) {
		sendAttachment(id);
	}

	public void downloadByPath(String filePath, String fileName, boolean delete) {
		send(filePath);
		if (delete) {
			new File(filePath).delete();
		}
	}

	public APIResult<String> ueditor() {
		return ok("{\"imageFieldName\":\"file\",\"serverUrl\":\"" + ServletUriComponentsBuilder.fromCurrentContextPath().path(UPLOAD_PATH).toUriString() + "\"}");
	}
}
