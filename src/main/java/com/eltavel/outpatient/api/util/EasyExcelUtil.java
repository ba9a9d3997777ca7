/*
 * Streams a list of rows to the HTTP response as a single-sheet xlsx download. EasyExcel takes the
 * column layout from the model object's class, and callers can drop columns by field name. I/O
 * failures are rethrown unchecked.
 */
package com.eltavel.outpatient.api.util;

import com.alibaba.excel.EasyExcel;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.List;

import javax.servlet.http.HttpServletResponse;

public class EasyExcelUtil {

    /**
     * 以model的类为表头，把data写成一个sheet的xlsx附件
     */
    public static void exportExcelSheet(HttpServletResponse response, String fileName, String sheetName,
                                        Object model, List<?> data, Collection<String> excludeColumnFieldNames) {
        try {
            response.setContentType("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
            response.setCharacterEncoding("utf-8");
            // URLEncoder turns spaces into plus signs, which the filename* parameter would show
            // literally, so they are rewritten as %20. For example "a b" becomes a%20b.
            String encodedName = URLEncoder.encode(fileName, StandardCharsets.UTF_8).replace("+", "%20");
            response.setHeader("Content-Disposition", "attachment;filename*=utf-8''" + encodedName + ".xlsx");
            // Only the runtime class of model is read, so any instance of the row type will do.
            // The headers above must be set before the output stream is written, or they are lost.
            EasyExcel.write(response.getOutputStream(), model.getClass())
                    .excludeColumnFieldNames(excludeColumnFieldNames)
                    .sheet(sheetName)
                    .doWrite(data);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
