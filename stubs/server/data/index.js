// Part of the stand-in server: the index.js it serves through SkinApi.getJsLoadUrl. Its ytfmt_*_run
// functions turn the stand-in video site's pages (one record per line: kind<TAB>key=value..., values
// URL-encoded) into the JSON the app's models read. Each takes (pageText, isContinuation) and
// returns a JSON string.

function dec(v) {
  return decodeURIComponent(String(v).replace(/\+/g, ' '));
}

function parsePage(text) {
  var recs = [];
  String(text).split('\n').forEach(line => {
    if (!line) return;
    var parts = line.split('\t');
    var r = { kind: parts[0] };
    for (var i = 1; i < parts.length; i++) {
      var eq = parts[i].indexOf('=');
      if (eq > 0) r[parts[i].substring(0, eq)] = dec(parts[i].substring(eq + 1));
    }
    recs.push(r);
  });
  return recs;
}

function ofKind(recs, kind) {
  return recs.filter(r => r.kind === kind);
}

function csnOf(recs) {
  const page = ofKind(recs, 'page')[0];
  return page ? page.csn : '';
}

function contOf(recs) {
  const c = ofKind(recs, 'cont')[0];
  return c ? { continuation: c.token, clickTrackingParams: c.itct } : null;
}

function owner(r) {
  const forbidden = r.forbidden === 'true';
  return {
    authorName: r.name, avatar: r.avatar, subscriberCount: r.subs, subscriberNum: r.subs,
    subscribed: r.subscribed === 'true', description: r.desc, channelId: r.id,
    subscribedTracking: r.subTrack, unsubscribedTracking: r.unsubTrack, forbidden: forbidden, isForbidden: forbidden
  };
}

function item(r) {
  if (r.kind === 'channel') {
    return {
      elementType: 'owner', channelId: r.id, author: r.name, name: r.name, title: r.name, cover: r.avatar,
      subscribed: r.subscribed === 'true', owner: owner(r)
    };
  }
  if (r.kind === 'playlist') {
    return {
      elementType: 'playlist', playlistId: r.id, name: r.title, title: r.title, cover: r.cover, author: r.author,
      channelId: r.channelId, videoCount: r.count, link: `/playlist?list=${r.id}`
    };
  }
  return {
    elementType: 'video', videoId: r.id, name: r.title, title: r.title, cover: r.cover, duration: r.duration,
    author: r.author, channelId: r.channelId, viewedCount: r.views, uploadTime: r.uploaded,
    isLiveContent: r.live === 'true', subscribed: r.subscribed === 'true', link: `/watch?v=${r.id}`,
    owner: { authorName: r.author, channelId: r.channelId, subscribed: r.subscribed === 'true' }
  };
}

function items(recs, kinds) {
  return recs.filter(r => kinds.indexOf(r.kind) >= 0).map(item);
}

/** Videos grouped under the section record they follow. */
function sections(recs) {
  const out = [];
  let cur = null;
  recs.forEach(r => {
    if (r.kind === 'section') {
      cur = { title: r.title, channelId: r.channelId, subtitle: r.subtitle, videos: [] };
      out.push(cur);
    } else if (r.kind === 'video') {
      if (!cur) {
        cur = { title: '', channelId: r.channelId, subtitle: '', videos: [] };
        out.push(cur);
      }
      cur.videos.push(item(r));
    }
  });
  return out;
}

function homeResult(recs) {
  return JSON.stringify({ csn: csnOf(recs), continuations: contOf(recs), data: sections(recs) });
}

function viewModel(recs, kinds) {
  return JSON.stringify({ csn: csnOf(recs), continuations: contOf(recs), data: items(recs, kinds) });
}

function ytfmt_cfg_run(text) {
  const cfg = ofKind(parsePage(text), 'cfg')[0] || {};
  delete cfg.kind;
  return JSON.stringify(cfg);
}

function ytfmt_main_run(text, more) {
  return homeResult(parsePage(text));
}

function ytfmt_channel_detail_run(text) {
  return homeResult(parsePage(text));
}

function ytfmt_channel_run(text) {
  return JSON.stringify(ofKind(parsePage(text), 'category').map(r => ({
    title: r.title, channelId: r.channelId, icon: r.icon, weight: parseInt(r.weight, 10) || 0, keyword: r.keyword
  })));
}

function ytfmt_trend_run(text) {
  return viewModel(parsePage(text), ['video']);
}

/** Search pages without a next page report an empty continuation, which ends the app's paging. */
function searchModel(recs, kinds) {
  return JSON.stringify({ csn: csnOf(recs), continuations: contOf(recs) || { continuation: '', clickTrackingParams: '' },
    data: items(recs, kinds) });
}

function ytfmt_search_run(text, more) {
  return searchModel(parsePage(text), ['video']);
}

function ytfmt_new_search_run(text, more) {
  return searchModel(parsePage(text), ['video', 'channel', 'playlist']);
}

function ytfmt_playlist_run(text) {
  return viewModel(parsePage(text), ['video']);
}

function ytfmt_history_run(text, more) {
  return viewModel(parsePage(text), ['video']);
}

function ytfmt_follow_run(text, more) {
  const recs = parsePage(text);
  return JSON.stringify({ csn: csnOf(recs), continuations: contOf(recs), data: ofKind(recs, 'channel').map(owner) });
}

function ytfmt_owner_about_run(text) {
  const c = ofKind(parsePage(text), 'channel')[0];
  if (!c) return JSON.stringify({ isForbidden: true, content: '' });
  return JSON.stringify({ isForbidden: c.forbidden === 'true', content: c.desc, owner: owner(c) });
}

function ytfmt_owner_home_run(text) {
  const recs = parsePage(text);
  const c = ofKind(recs, 'channel')[0];
  return JSON.stringify({
    owner: JSON.stringify(c ? owner(c) : {}), csn: csnOf(recs), continuations: contOf(recs), data: sections(recs)
  });
}

function ytfmt_owner_video_run(text) {
  return homeResult(parsePage(text));
}

function ytfmt_detail_run(text) {
  const recs = parsePage(text);
  const d = ofKind(recs, 'detail')[0];
  if (!d) return JSON.stringify({});
  const c = ofKind(recs, 'channel')[0];
  const formats = ofKind(recs, 'format').map(f => ({
    itag: parseInt(f.itag, 10), url: f.url, mimeType: f.mime, bitrate: parseInt(f.bitrate, 10),
    averageBitrate: parseInt(f.bitrate, 10), width: parseInt(f.width, 10), height: parseInt(f.height, 10),
    contentLength: f.length, quality: f.quality, qualityLabel: f.label, approxDurationMs: f.ms,
    projectionType: 'RECTANGULAR'
  }));
  const live = d.live === 'true';
  const o = c ? owner(c) : null;
  return JSON.stringify({
    videoId: d.id, name: d.title, desc: d.desc, keywords: d.keywords ? d.keywords.split(',') : [],
    playabilityStatus: d.playability, playerFormats: formats,
    src: live && formats.length ? formats[0].url : '',
    playbackTracking: { videostatsWatchtimeUrl: { baseUrl: d.watchtime } },
    likeCount: d.likes, dislikeCount: d.dislikes, isLike: d.liked === 'true', isDisLike: d.disliked === 'true',
    likeTracking: d.likeTrack, dislikeTracking: d.dislikeTrack,
    cancelLikeTracking: d.cancelLikeTrack, cancelDislikeTracking: d.cancelDislikeTrack,
    subscriberTracking: o ? o.subscribedTracking : '', unSubscriberTracking: o ? o.unsubscribedTracking : '',
    viewedCount: d.views, owner: o, cover: d.cover, duration: d.duration, isLiveContent: live, csn: csnOf(recs),
    relatedVideos: items(recs, ['video'])
  });
}
