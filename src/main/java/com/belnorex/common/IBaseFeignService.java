/*
 * Declares the generic CRUD endpoints that a Feign client interface can inherit: get, update and
 * delete by key, save, a filtered query and a paged query. K is the key type and T is the entity,
 * which serves both as the request body and as the result.
 */
package com.belnorex.common;

import com.belnorex.common.api.PageData;

import java.util.List;
import java.util.Optional;

import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * 定义feign的通用接口
 */
public interface IBaseFeignService<K, T> {
    /**
     * The id value is filled into the {id} path segment of the request URL.
     */
    @GetMapping(value = "/{id}")
    Optional<T> get(@PathVariable(value = "id") K id);

    @PutMapping(value = "/update")
    Integer update(@RequestBody T t);

    @DeleteMapping(value = "/{id}")
    Integer delete(@PathVariable(value = "id") K id);

    @PostMapping(value = "/save")
    T save(@RequestBody T t);

    @PostMapping(value = "/query")
    List<T> query(@RequestBody T t);

    /**
     * The filter entity goes in the JSON body, while page number and page size are sent as
     * required query parameters.
     */
    @PostMapping(value = "/queryPage")
    PageData<T> queryPage(@RequestBody T t, @RequestParam(value = "pageNum") Integer pageNum, @RequestParam(value = "pageSize")Integer pageSize);
}
