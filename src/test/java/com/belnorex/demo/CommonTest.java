/*
 * Boots one application that is both the Feign provider and its consumer on a fixed port, then
 * checks CRUD over Feign, request-id forwarding through Hystrix into the request log, the 500
 * error body, and switching the exception handler off.
 */
package com.belnorex.demo;

import static org.assertj.core.api.Assertions.assertThat;

import com.belnorex.common.*;
import com.belnorex.common.annotation.RequestLogging;
import com.belnorex.common.api.PageData;

import java.net.URI;
import java.util.*;

import lombok.*;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.context.runner.ApplicationContextRunner;
import org.springframework.boot.test.system.*;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.cloud.openfeign.*;
import org.springframework.http.RequestEntity;
import org.springframework.web.bind.annotation.*;

/**
 * The fixed port lets the Feign client url resolve to this same server.
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT, properties = {"server.port=18080",
        "feign.hystrix.enabled=true", "belnorex.common.request.logging.enabled=true"})
@ExtendWith(OutputCaptureExtension.class)
class CommonTest {

    @Data
    @AllArgsConstructor
    @NoArgsConstructor
    static class Item {
        Long id;
        String name;
    }

    @FeignClient(name = "items", url = "http://localhost:${server.port}")
    interface ItemClient extends IBaseFeignService<Long, Item> {}

    @SpringBootApplication
    @EnableFeignClients
    @RestController
    static class App implements IBaseFeignService<Long, Item> {
        /**
         * TreeMap keeps items sorted by id, so query and queryPage return them in id order.
         */
        final Map<Long, Item> items = new TreeMap<>();
        @Autowired
        ItemClient client;

        @RequestLogging
        public Optional<Item> get(Long id) { return Optional.ofNullable(items.get(id)); }
        /**
         * replace returns null when the id is absent, giving 0 and leaving the map unchanged.
         */
        public Integer update(Item t) { return items.replace(t.getId(), t) == null ? 0 : 1; }
        public Integer delete(Long id) { return items.remove(id) == null ? 0 : 1; }
        public Item save(Item t) { items.put(t.getId(), t); return t; }
        public List<Item> query(Item t) { return new ArrayList<>(items.values()); }
        public PageData<Item> queryPage(Item t, Integer pageNum, Integer pageSize) {
            PageData<Item> page = new PageData<>();
            page.setTotal(items.size());
            // Page numbers start at 1: pageNum 2 with pageSize 1 gives subList(1, 2), the second
            // item; a range past the list size makes subList throw.
            page.setList(query(t).subList((pageNum - 1) * pageSize, pageNum * pageSize));
            return page;
        }
        @GetMapping("/relay")
        public Optional<Item> relay() { return client.get(7L); }
        @GetMapping("/fail")
        public String fail() { throw new IllegalStateException("boom"); }
    }

    @Autowired
    ItemClient client;
    @Autowired
    TestRestTemplate rest;

    @Test
    void crudThroughFeign() {
        Item a = client.save(new Item(1L, "a"));
        client.save(new Item(2L, "b"));
        assertThat(client.get(1L)).contains(a);
        // A missing id comes back as an empty Optional rather than an error.
        assertThat(client.get(9L)).isEmpty();
        assertThat(client.update(new Item(2L, "c"))).isEqualTo(1);
        assertThat(client.query(a)).containsExactly(a, new Item(2L, "c"));
        // With two items, page 2 of size 1 holds only the item with id 2.
        assertThat(client.queryPage(a, 2, 1)).hasToString("PageData(total=2, list=[CommonTest.Item(id=2, name=c)])");
        assertThat(client.delete(2L)).isEqualTo(1);
        // The second delete finds nothing and returns 0.
        assertThat(client.delete(2L)).isZero();
    }

    @Test
    void requestIdReachesProviderThroughHystrixAndIsLogged(CapturedOutput output) {
        rest.exchange(RequestEntity.get(URI.create("/relay")).header("X-Request-Id", "rid-1").build(), String.class);
        // The provider's logged request line should carry the id sent on /relay and the URI /7.
        assertThat(output).containsPattern("rid-1.*GET /7");
    }

    @Test
    void exceptionAnswersSystemCode() {
        assertThat(rest.getForEntity("/fail", String.class)).extracting("statusCodeValue", "body")
                .containsExactly(500, "{\"code\":\"5000001\",\"message\":\"boom\"}");
    }

    @Test
    void exceptionHandlerSwitchedOff() {
        // With the property false, the handler class must not be registered.
        new ApplicationContextRunner().withUserConfiguration(DefaultGlobalExceptionHandler.class)
                .withPropertyValues("belnorex.common.exception.handler.enabled=false")
                .run(context -> assertThat(context).doesNotHaveBean(DefaultGlobalExceptionHandler.class));
    }
}
