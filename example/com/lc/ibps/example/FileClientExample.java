package com.lc.ibps.example;

import java.nio.file.*;

import org.springframework.boot.WebApplicationType;
import org.springframework.boot.autoconfigure.EnableAutoConfiguration;
import org.springframework.boot.builder.SpringApplicationBuilder;
import org.springframework.cloud.openfeign.EnableFeignClients;
import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.util.DigestUtils;

import com.lc.ibps.cloud.entity.*;
import com.lc.ibps.common.file.persistence.entity.AttachmentPo;
import com.lc.ibps.file.server.client.*;
import com.lc.ibps.file.server.config.FeignSupportConfiguration;

@EnableAutoConfiguration
@EnableFeignClients(basePackages = "com.lc.ibps.file.server.client", defaultConfiguration = FeignSupportConfiguration.class)
@ComponentScan("com.lc.ibps.file.server.client.fallback")
public class FileClientExample {

	public static ConfigurableApplicationContext caller(String... args) {
		return new SpringApplicationBuilder(FileClientExample.class).web(WebApplicationType.NONE).properties(
				"spring.main.allow-bean-definition-overriding=true",
				"spring.cloud.openfeign.circuitbreaker.enabled=true",
				"spring.cloud.circuitbreaker.resilience4j.disable-time-limiter=true",
				"spring.cloud.discovery.client.simple.instances.ibps-platform-provider[0].uri=${provider.url:http://localhost:8080}")
				.run(args);
	}

	public static void main(String[] args) throws Exception {
		Path file = Path.of(args[0]);
		String name = file.getFileName().toString();
		byte[] bytes = Files.readAllBytes(file);
		try (ConfigurableApplicationContext context = caller(args)) {
			IUploadClient upload = context.getBean(IUploadClient.class);
			IAttachmentClient attachments = context.getBean(IAttachmentClient.class);
			APIResult<AttachmentPo> uploaded = upload.uploadFile(new MockMultipartFile("file", name, null, bytes));
			// When the upload result has no data the id is empty, and get and download are still
			// called with it.
			String id = uploaded.getData() == null ? "" : uploaded.getData().getId();
			APIRequest byName = new APIRequest();
			byName.getConditions().put("fileName", name);
			System.out.println("upload: " + uploaded + "\ncheckMd5: " + upload.checkMd5(DigestUtils.md5DigestAsHex(bytes))
					+ "\nget: " + attachments.get(id) + "\nquery: " + attachments.query(byName));
			context.getBean(IDownloadClient.class).download(id);
			System.out.println("download: done");
		}
	}
}
