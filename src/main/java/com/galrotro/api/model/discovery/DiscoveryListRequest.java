/*
 * Assembles the path, access token and query parameters for a discovery list call through a
 * mutable Builder. The Builder collects single-valued parameters in a StringMapBuilder and keeps
 * separate maps for list-valued arguments and filter parameters. build() merges all of them into
 * one RetrofitQueryMap stored on the request. The five id sets are public and start empty, and
 * nothing in the Builder fills them. Each Builder owns one request object, so calling build()
 * twice returns the same instance with its query map rebuilt.
 */
package com.galrotro.api.model.discovery;

import com.galrotro.api.auth.AccessToken;
import com.galrotro.api.retrofit.RetrofitQueryMap;
import com.galrotro.java.util.StringMapBuilder;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class DiscoveryListRequest {

    public Set<Long> taxonomyIds = new HashSet<>();
    public Set<Long> genreIds = new HashSet<>();
    public Set<Long> venueIds = new HashSet<>();
    public Set<Long> performerIds = new HashSet<>();
    public Set<Long> eventIds = new HashSet<>();

    public String path;
    public RetrofitQueryMap queryMap;
    public AccessToken accessToken;

    /**
     * The constructor is private, so instances come only from the Builder.
     */
    private DiscoveryListRequest() {

    }

    public static final class Builder {

        private DiscoveryListRequest request;
        private StringMapBuilder mapBuilder;
        private Map<String, List<String>> arguments;
        private Map<String, List<Object>> filterParameters;

        /**
         * The request is created up front with the token already set, and every setter then
         * mutates that one object.
         */
        public Builder(AccessToken accessToken) {
            request = new DiscoveryListRequest();
            mapBuilder = new StringMapBuilder();
            arguments = new HashMap<>();
            request.accessToken = accessToken;
            filterParameters = new HashMap<>();
        }

        public Builder setPath(String path) {
            request.path = path;
            return this;
        }

        public Builder setDeviceId(String deviceId) {
            mapBuilder.put("device_id", deviceId);
            return this;
        }

        public Builder setAdvertisingId(String advertisingId) {
            mapBuilder.put("advertising_id", advertisingId);
            return this;
        }

        public Builder setPage(Long page) {
            mapBuilder.put("page", page);
            return this;
        }

        public Builder setHorizontalPerPage(Long horizontalPerPage) {
            mapBuilder.put("horizontal_per_page", horizontalPerPage);
            return this;
        }

        public Builder setVerticalPerPage(Long verticalPerPage) {
            mapBuilder.put("vertical_per_page", verticalPerPage);
            return this;
        }

        /**
         * This replaces rather than merges: earlier arguments are cleared first. The copy is
         * top-level only, so the lists themselves stay shared with the caller.
         */
        public Builder setArguments(Map<String, List<String>> arguments) {
            this.arguments.clear();
            this.arguments.putAll(arguments);
            return this;
        }

        /**
         * Like setArguments, this clears any earlier filters and keeps references to the caller's
         * value lists.
         */
        public Builder setFilterParameters(Map<String, List<Object>> filterParameters) {
            this.filterParameters.clear();
            this.filterParameters.putAll(filterParameters);
            return this;
        }

        public DiscoveryListRequest build() {
            Map<String, String> map = mapBuilder.build();

            // Entries whose value is null are removed so that they are not sent as query
            // parameters.
            final Iterator<Map.Entry<String, String>> iterator = map.entrySet().iterator();
            while (iterator.hasNext()) {
                if (iterator.next().getValue() == null) {
                    iterator.remove();
                }
            }

            // The list-valued arguments form the base of the query map, and the single-valued
            // parameters are added after them.
            request.queryMap = RetrofitQueryMap.createFromMap(arguments);
            request.queryMap.putAll(map);

            final RetrofitQueryMap queryMap = request.queryMap;
            // Filter parameters are appended last as separate entries, one per value. For example,
            // a key with values [1, 2] produces two entries with the same key.
            for (Map.Entry<String, List<Object>> entry : filterParameters.entrySet()) {
                for (Object value : entry.getValue()) {
                    queryMap.entries.add(new RetrofitQueryMap.CustomEntry(entry.getKey(), value));
                }
            }

            return request;
        }
    }

}
