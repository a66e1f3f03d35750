/*
 * Jackson 1.x serializer for String values that writes null as an empty JSON string and writes any
 * other value unchanged.
 */
package com.elranex.vehicle.customer.restpojo.vo;

import java.io.IOException;

import org.codehaus.jackson.JsonGenerator;
import org.codehaus.jackson.JsonProcessingException;
import org.codehaus.jackson.map.JsonSerializer;
import org.codehaus.jackson.map.SerializerProvider;
import org.codehaus.jackson.map.annotate.JsonSerialize;

/**
 * <p>
 *     使用它转化所有null为"" 空字符串
 * </p>
 */
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class TmJsonSerializer extends JsonSerializer<String> {  
  
    @Override  
    public void serialize(String value, JsonGenerator jgen,  
            SerializerProvider sp) throws IOException, JsonProcessingException { 
    	// Null is replaced by "" before writing. For example, null produces "" in the output,
    	// while "A1" produces "A1".
    	String tmp = value == null ? "" : value;
        jgen.writeString(tmp);         
    }
}
