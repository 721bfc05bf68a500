/*
 * Builds and sends a multipart/form-data POST over HttpURLConnection. The constructor sets up the
 * connection with a random UUID boundary. addFile opens the request stream on first use and writes
 * one part per file. readResponse writes the closing boundary, sends the request and returns the
 * body. Calls must go through addFile at least once before readResponse, because only openStream
 * creates the writer that readResponse uses. Part headers go through a PrintWriter in the given
 * charset, while file bytes go straight to the underlying OutputStream.
 */
package com.belnorex.yystat;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.UUID;

/**
 * 
 * HTTP请求工具类, 目前支持POST和 multipart/form-data类型
 * 
 */
public final class MultipartUploader {

	/**
	 * Set by readResponse from the response Date header, in epoch milliseconds, or 0 when the
	 * header is absent or unparsable.
	 */
	long serverDate;
	/**
	 * Marks every part and the closing delimiter; a UUID makes a clash with file content unlikely.
	 */
	final String boundary;
	String charset;
	HttpURLConnection connection;
	private OutputStream outputStream;
	PrintWriter writer;

	/**
	 * 
	 * @param requestURL
	 * @throws IOException
	 *             网络错误时抛出
	 */
	public MultipartUploader(String requestURL, String charset)
			throws IOException {
		this.charset = charset;

		// creates a unique random boundary
		boundary = UUID.randomUUID().toString();
		URL url = new URL(requestURL);
		connection = (HttpURLConnection) url.openConnection();
		connection.setUseCaches(false);
		connection.setDoOutput(true); // indicates POST method
		connection.setDoInput(true);
		connection.setRequestProperty("Content-Type",
				"multipart/form-data; boundary=" + boundary);
		connection.setRequestProperty("User-Agent", "demo_stat");
	}

	/**
	 * The writer doubles as the opened flag, so repeated addFile calls reuse one stream instead of
	 * calling getOutputStream again.
	 */
	final void openStream() throws IOException {
		if (writer == null) {
			outputStream = connection.getOutputStream();
			writer = new PrintWriter(new OutputStreamWriter(outputStream,
					charset), true);
		}
	}

	/**
	 * 添加一个上传文件。
	 * 
	 * @param fileField
	 *            上传文件的参数名(HTTP服务器要求的字段)
	 * @param uploadFile
	 *            要上传的文件
	 * @throws IOException
	 */
	public final void addFile(String fileField, File uploadFile)
			throws IOException {
		openStream();
		String fileName = uploadFile.getName();
		writer.append("--").append(boundary).append("\r\n");
		writer.append(
				"Content-Disposition: form-data; name=\"" + fileField
						+ "\"; filename=\"" + fileName + "\"").append("\r\n");
		writer.append(
				"Content-Type: "
						+ URLConnection.guessContentTypeFromName(fileName))
				.append("\r\n");
		writer.append("Content-Transfer-Encoding: binary").append("\r\n");
		writer.append("\r\n");
		// Part headers must reach the stream before the raw bytes that follow, so the writer is
		// flushed before copying bytes past it.
		writer.flush();

		// The file is copied in 4096-byte chunks directly to the OutputStream, so binary content
		// never passes through the charset encoder.
		FileInputStream inputStream = new FileInputStream(uploadFile);

		byte[] buffer = new byte[4096];
		int bytesRead = -1;
		while ((bytesRead = inputStream.read(buffer)) != -1) {
			outputStream.write(buffer, 0, bytesRead);
		}

		outputStream.flush();
		inputStream.close();

		// CRLF ends the part body so that the next boundary line starts on its own line.
		writer.append("\r\n");
		writer.flush();
	}

	/**
	 * 结束请求数据，释放资源，获取服务端响应结果
	 * 
	 * @return 服务端返回结果
	 * @throws IOException
	 */
	public final String readResponse() throws IOException {
		StringBuilder response = new StringBuilder();
		// The trailing "--" after the boundary ends the multipart body; closing the writer
		// finishes the request output.
		writer.append("--").append(boundary).append("--").append("\r\n")
				.flush();
		writer.close();

		// checks server's status code first
		int status = connection.getResponseCode();
		serverDate = connection.getHeaderFieldDate("Date", 0);
		// Any status other than 200 throws, so callers only ever receive a body from a successful
		// response.
		if (status == HttpURLConnection.HTTP_OK) {
			BufferedReader reader = new BufferedReader(new InputStreamReader(
					connection.getInputStream()));
			String line = null;
			while ((line = reader.readLine()) != null) {
				// readLine drops line terminators, so a multi-line body comes back joined into one
				// string.
				response.append(line);
			}
			reader.close();
			connection.disconnect();
		} else {
			throw new IOException("Server returned non-OK status: " + status);
		}
		return response.toString();
	}
}
