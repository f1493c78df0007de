/*
 * Supplies the Feign Encoder: SpringFormEncoder writes MultipartFile and form arguments as
 * multipart or form data, and hands every other body to the wrapped SpringEncoder, which uses
 * Spring's HTTP message converters.
 */
package com.lc.ibps.file.server.config;

import org.springframework.beans.factory.ObjectFactory;
import org.springframework.boot.autoconfigure.http.HttpMessageConverters;
import org.springframework.cloud.openfeign.support.SpringEncoder;
import org.springframework.context.annotation.Bean;

import feign.codec.Encoder;
import feign.form.spring.SpringFormEncoder;

/**
 * Feign configuration of IUploadClient: sends a MultipartFile as a multipart form.
 */
public class FeignSupportConfiguration {

	@Bean
	public Encoder feignFormEncoder(ObjectFactory<HttpMessageConverters> messageConverters) {
		return new SpringFormEncoder(new SpringEncoder(messageConverters));
	}
}
