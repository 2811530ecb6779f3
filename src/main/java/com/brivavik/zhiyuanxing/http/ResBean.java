/*
 * Holds the common response envelope: a status code, a result object kept as a string, and a file
 * URL.
 */
package com.brivavik.zhiyuanxing.http;

/**
 * 类名称：统一返回格式对象
 */
public class ResBean {
	
	private String code;
	private String resobj;
	private String fileUrl;


	public String getFileUrl() {
		return fileUrl;
	}

	public void setFileUrl(String fileUrl) {
		this.fileUrl = fileUrl;
	}

	public String getCode() {
		return code;
	}
	public void setCode(String code) {
		this.code = code;
	}
	public String getResobj() {
		return resobj;
	}
	public void setResobj(String resobj) {
		this.resobj = resobj;
	}

	@Override
	public String toString() {
		// The text form shows code and resobj only; fileUrl is left out.
		return "ResBean{" +
				"code='" + code + '\'' +
				", resobj='" + resobj + '\'' +
				'}';
	}
}
