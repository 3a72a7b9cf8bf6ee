// download.js, read from assets by V8Util: instagram_parse turns a photo-site post's ?__a=1 JSON into
// InsDownloadModel JSON; sc_parse finds the music site's client id in a track page.

function instagram_parse(text) {
  const post = JSON.parse(text).post || {};
  const user = post.owner ? post.owner.username : '';
  const out = { imgs: [], videos: [] };
  (post.items || []).forEach(it => {
    const m = { desc: post.caption || '', poster: it.display_url, url: it.display_url, user: user };
    if (it.kind === 'video') {
      m.url = it.video_url;
      out.videos.push(m);
    } else {
      out.imgs.push(m);
    }
  });
  return JSON.stringify(out);
}

function sc_parse(text) {
  const m = /"client_id"\s*:\s*"([0-9A-Za-z]+)"/.exec(String(text));
  return m ? m[1] : '';
}
